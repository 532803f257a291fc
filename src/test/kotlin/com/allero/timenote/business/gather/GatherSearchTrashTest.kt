/*
 * Robolectric tests of the gather screen's category and tag pages, the notes of one tag, the note
 * search and the trash, each on a fresh database from openFreshDatabase. Notes are stored through
 * note() and store(), and read back by title through the notes getter. List contents are checked
 * through the rows the RecyclerView has actually laid out (rows, titles, row), so every check
 * polls with idleUntil until the list has updated. Dialogs are found by tag after idle() runs the
 * click's posted work. The last test lays out CategoryLayoutManager on its own with a stub
 * adapter.
 */
package com.allero.timenote.business.gather

import com.allero.timenote.idleUntil
import com.allero.timenote.openFreshDatabase
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTag
import com.allero.timenote.R
import com.allero.timenote.business.category.CategoryDetailActivity
import com.allero.timenote.business.category.fragment.CreateCategoryFragment
import com.allero.timenote.business.gather.fragment.CategoryFragment
import com.allero.timenote.business.gather.fragment.TagsFragment
import com.allero.timenote.business.password.fragment.PasswordNumberDialogFragment
import com.allero.timenote.business.search.SearchNoteActivity
import com.allero.timenote.business.tags.TagNotesActivity
import com.allero.timenote.business.trash.TrashActivity
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.dialog.InputBottomSheetDialogFragment
import com.allero.timenote.layoutmanager.CategoryLayoutManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The categories and tags browser, a tag's notes, the note search and the trash. */
@RunWith(RobolectricTestRunner::class)
class GatherSearchTrashTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Keyed by title, so two notes with the same title would collapse into one entry. The titles
     * within each test are all different.
     */
    private val notes get() = runBlocking { NoteRepositoryManager.noteRepo.getAll().first() }.associateBy { it.title }

    @Before
    fun openDatabase() {
        openFreshDatabase()
    }

    /**
     * Runs all work queued on the main looper, such as a dialog being added after a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun store(vararg notes: Note) = runBlocking { NoteRepositoryManager.noteRepo.insert(*notes) }

    private fun note(id: Long, title: String, content: String = "", tags: String = "", isRemove: Int = 0) =
        Note.create().also { it.id = id; it.title = title; it.content = content; it.tags = tags; it.isRemove = isRemove; it.time = 1_700_000_000_000L + id }

    /**
     * Only the child views laid out now, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.title_tv).text.toString() }
    /**
     * first() throws if no laid-out row shows that title.
     */
    private fun row(list: RecyclerView, title: String) = rows(list).first { it.findViewById<TextView>(R.id.title_tv).text.toString() == title }

    @Test
    fun categoryCreatedWithAPasswordOpensOnlyWithIt() {
        val activity = Robolectric.buildActivity(GatherActivity::class.java).setup().get()
        var page: CategoryFragment? = null
        // page is assigned inside the condition, so the wait ends with the CategoryFragment that
        // has its view.
        idleUntil { page = activity.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().firstOrNull { it.view != null }; page != null }
        page!!.binding.floatingBtn.performClick()
        idle()
        val sheet = page!!.childFragmentManager.findFragmentByTag("create") as CreateCategoryFragment
        sheet.createCategoryBinding.nameEt.setText("日记")
        sheet.createCategoryBinding.passwordPreference.performClick()
        idle()
        val newPin = activity.supportFragmentManager.findFragmentByTag("password") as PasswordNumberDialogFragment
        newPin.binding.verifyEt.setText("1357")
        // The same code is entered into verifyEt twice before done is pressed. The stored password
        // checked below is 1357.
        newPin.binding.verifyEt.setText("1357")
        sheet.requireView().findViewById<View>(R.id.done_iv).performClick()

        idleUntil { runBlocking { NoteRepositoryManager.categoryRepo.getAll().first() }.size == 1 }
        val stored = runBlocking { NoteRepositoryManager.categoryRepo.getAll().first() }.single()
        // The category is stored locked (isLock 1) with its password.
        assertEquals(listOf("日记", 1, "1357"), listOf(stored.categoryName, stored.isLock, stored.password))
        val grid = page!!.binding.recyclerview
        idleUntil { titles(grid) == listOf("日记") }
        assertEquals(View.VISIBLE, rows(grid).single().findViewById<View>(R.id.lock_iv).visibility)

        rows(grid).single().performClick()
        idle()
        val pin = page!!.childFragmentManager.findFragmentByTag("password") as PasswordNumberDialogFragment
        pin.binding.verifyEt.setText("0000")
        assertNull(shadowOf(app).nextStartedActivity)
        pin.binding.verifyEt.setText("1357")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CategoryDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("日记", (opened.getSerializableExtra("category") as Category).categoryName)
    }

    @Test
    fun renamingThenDeletingATagRewritesTheNotesThatCarryIt() {
        runBlocking { NoteRepositoryManager.noteTagDao.insert(NoteTag().apply { title = "工作" }) }
        // Notes 1 and 2 carry the tag 工作. Note 3 does not, and note 4 carries only 工作室, which
        // begins with 工作, so a rename or delete that worked on substrings would show on note 4.
        store(note(1, "周报", tags = "工作,读书"), note(2, "会议", tags = "工作"), note(3, "晚饭", tags = "家"), note(4, "装修", tags = "读书,工作室"))
        val gather = Robolectric.buildActivity(GatherActivity::class.java).setup().get()
        // Page 1 of the pager holds the tags.
        gather.binding.viewPager2.currentItem = 1
        var page: TagsFragment? = null
        idleUntil { page = gather.supportFragmentManager.fragments.filterIsInstance<TagsFragment>().firstOrNull { it.view != null }; page != null }
        // 工作 is the only row in the tag table, so the page shows a single row.
        idleUntil { rows(page!!.binding.recyclerview).size == 1 }
        rows(page!!.binding.recyclerview).single().performClick()
        val screen = Robolectric.buildActivity(TagNotesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { titles(screen.binding.recyclerview).toSet() == setOf("周报", "会议") }

        screen.binding.root.findViewById<View>(R.id.one_menu_iv).performClick()
        idle()
        val input = screen.supportFragmentManager.findFragmentByTag("input") as InputBottomSheetDialogFragment
        input.editText.setText("职场")
        input.requireView().findViewById<View>(R.id.done_iv).performClick()
        // The tag is renamed in place, keeping its position among the note's tags: "工作,读书" becomes
        // "职场,读书".
        idleUntil { notes["周报"]!!.tags == "职场,读书" && notes["会议"]!!.tags == "职场" }
        assertEquals("读书,工作室", notes["装修"]!!.tags)
        idleUntil { runBlocking { NoteRepositoryManager.noteTagDao.getAll().first() }.map { it.title } == listOf("职场") }
        idleUntil { screen.binding.root.findViewById<TextView>(R.id.title_tv).text.toString() == "职场" }

        screen.binding.root.findViewById<View>(R.id.two_menu_iv).performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("confirm") as ConfirmFragment).confirmDeleteBinding.confirmBtn.performClick()
        idleUntil { screen.isFinishing }
        // Deleting the tag also drops its comma: "职场,读书" becomes "读书" and "职场" becomes empty.
        // Notes 3 and 4 are untouched.
        assertEquals(mapOf("周报" to "读书", "会议" to "", "晚饭" to "家", "装修" to "读书,工作室"), notes.mapValues { it.value.tags })
        assertEquals(0, runBlocking { NoteRepositoryManager.noteTagDao.getAll().first() }.size)
    }

    @Test
    fun searchFindsANoteByAWordOfItsContentButNotATrashedOne() {
        // Note 2 also contains 山顶 but is trashed (isRemove 1), so only 周末 may match.
        store(note(1, "周末", "去爬山，山顶很冷"), note(2, "旧稿", "山顶的风", isRemove = 1), note(3, "买菜", "白菜"))
        val screen = Robolectric.buildActivity(SearchNoteActivity::class.java).setup().get()
        screen.binding.toolbar.binding.contentEt.setText("山顶")
        idleUntil { titles(screen.binding.recyclerview) == listOf("周末") }
        assertEquals(View.GONE, screen.binding.emptyView.visibility)
        // 雪 is in no note, so the empty view must show.
        screen.binding.toolbar.binding.contentEt.setText("雪")
        idleUntil { screen.binding.emptyView.visibility == View.VISIBLE }

        // A listener set on a toolbar view by id answers the first tap, and back still closes.
        var tapped = false
        // Attached by view id through the toolbar.
        screen.binding.toolbar.setOnClickListener(R.id.content_et) { tapped = true }
        screen.binding.toolbar.binding.contentEt.performClick()
        screen.binding.toolbar.binding.backIv.performClick()
        assertEquals(listOf(true, true), listOf(tapped, screen.isFinishing))
    }

    @Test
    fun trashedNotesAreRestoredDeletedAndEmptied() {
        // Three trashed notes and one live one, so the trash list shows three rows.
        store(note(1, "甲", isRemove = 1), note(2, "乙", isRemove = 1), note(3, "丙", isRemove = 1), note(4, "丁"))
        val screen = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        val list = screen.binding.recyclerview
        idleUntil { titles(list).size == 3 }
        // Restoring sets isRemove back to 0 and removes the row from the trash list.
        row(list, "甲").findViewById<View>(R.id.restore_iv).performClick()
        idleUntil { notes["甲"]!!.isRemove == 0 && titles(list).toSet() == setOf("乙", "丙") }

        // The trash icon on a row deletes that note for good after the "clear" confirm, so it
        // leaves the notes map entirely.
        row(list, "乙").findViewById<View>(R.id.trash_iv).performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("clear") as ConfirmFragment).confirmDeleteBinding.confirmBtn.performClick()
        idleUntil { "乙" !in notes && titles(list) == listOf("丙") }

        // The first menu icon empties the trash: 丙 is deleted, while the restored 甲 and the live 丁
        // stay.
        screen.binding.root.findViewById<View>(R.id.one_menu_iv).performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("clear") as ConfirmFragment).confirmDeleteBinding.confirmBtn.performClick()
        idleUntil { notes.keys == setOf("甲", "丁") && titles(list).isEmpty() }
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
    }

    @Test
    fun categoryLayoutManagerLaysEachItemOutOnceWithItsSize() {
        // The list is never attached to a window. It is measured and laid out by hand below.
        val list = RecyclerView(app)
        list.layoutManager = CategoryLayoutManager(app)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(app).apply { layoutParams = RecyclerView.LayoutParams(40, 30) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        // Two layout passes, the second after requestLayout. A repeated layout must leave exactly
        // three children, not add more.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 200)
            list.requestLayout()
        }
        assertEquals(3, list.childCount)
        assertTrue((0 until 3).all { list.getChildAt(it).width == 40 && list.getChildAt(it).height == 30 })
    }
}
