package com.allero.timenote.business.main.timeline

import com.allero.timenote.idleUntil
import com.allero.timenote.openFreshDatabase
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.category.fragment.SelectCategoryFragment
import com.allero.timenote.dialog.ConfirmFragment
import com.haibin.calendarview.CalendarView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timeline tab as MainActivity shows it: the note list, the calendar marks and a row's swipe menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for the calendar and every row
class TimelineTabTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val day = 24 * 60 * 60 * 1000L
    private val now = System.currentTimeMillis()
    private val notes get() = runBlocking { NoteRepositoryManager.noteRepo.getAll().first() }

    @Before
    fun openDatabase() {
        openFreshDatabase()
    }

    private fun note(id: Long, title: String, time: Long, categoryId: Long = -1L, isRemove: Int = 0) =
        Note.create().also { it.id = id; it.title = title; it.content = "内容$id"; it.time = time; it.categoryId = categoryId; it.isRemove = isRemove }

    private fun openTab(): Pair<AppCompatActivity, TimelineFragmentV3> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = TimelineFragmentV3()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return activity to tab
    }

    @Suppress("UNCHECKED_CAST")
    private fun marks(tab: TimelineFragmentV3) = CalendarView::class.java.getDeclaredField("schemes")
        .apply { isAccessible = true }.get(tab.binding.calenderView) as Map<String, *>

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun storedNotesAreListedAndTheirDaysMarkedButNotTrashedOrLockedOnes() {
        runBlocking {
            NoteRepositoryManager.categoryRepo.insert(Category().apply { id = 7; categoryName = "私密"; isLock = 1; password = "1234" })
            NoteRepositoryManager.noteRepo.insert(
                note(1, "早安", now), note(2, "旅行", now - 3 * day), note(3, "秘密", now - 10 * day, categoryId = 7),
                note(4, "废稿", now - 20 * day, isRemove = 1)
            )
        }
        val (_, tab) = openTab()
        val list = tab.binding.allNoteRecyclerview
        idleUntil { rows(list).size == 2 }
        assertEquals(setOf("早安", "旅行"), rows(list).map { text(it, R.id.title_tv) }.toSet())

        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        assertEquals(setOf(format.format(now), format.format(now - 3 * day)), marks(tab).keys)
    }

    @Test
    fun noteIsMovedToACategoryThenSentToTrash() {
        runBlocking {
            NoteRepositoryManager.categoryRepo.insert(
                Category().apply { id = 1; categoryName = "工作"; noteCount = 1 },
                Category().apply { id = 2; categoryName = "生活" }
            )
            NoteRepositoryManager.noteRepo.insert(note(1, "周报", now, categoryId = 2))
        }
        val (activity, tab) = openTab()
        val list = tab.binding.allNoteRecyclerview
        idleUntil { rows(list).size == 1 }
        rows(list).single().findViewById<View>(R.id.category_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("select_category") as SelectCategoryFragment
        val choices = picker.selectCategoryBinding.recyclerview
        idleUntil { rows(choices).size == 2 }
        rows(choices).first { text(it, R.id.title_tv) == "工作" }.performClick()

        idleUntil { notes.single().categoryId == 1L }
        idleUntil { text(rows(list).single(), R.id.hour_and_category_tv).endsWith(" · 工作") }

        rows(list).single().findViewById<View>(R.id.trash_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("confirm_delete") as ConfirmFragment).confirmDeleteBinding.confirmBtn.performClick()
        idleUntil { notes.single().isRemove == 1 && rows(list).isEmpty() }
        // The day of the trashed note is no longer marked.
        idleUntil { marks(tab).isEmpty() }
        idleUntil { runBlocking { NoteRepositoryManager.categoryRepo.query(1).first()!!.noteCount } == 0 }
    }
}
