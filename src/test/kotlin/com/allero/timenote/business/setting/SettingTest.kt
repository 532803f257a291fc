/*
 * Checks the settings activity in Robolectric. A preference click opens a sheet fragment found by
 * tag, and pick() taps a row of its RecyclerView. The test then polls until the choice reaches
 * AppCompatDelegate or NoteRepositoryManager. Dark mode is confirmed by building a second activity
 * and reading the subtitle it shows. Categories and templates are seeded into the repository
 * before the activity starts, then read back through getDefault() and getAll(1). Every check that
 * depends on loading or saving follows a waitFor() poll rather than a single idle.
 */
package com.allero.timenote.business.setting

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.allero.repository.NoteRepositoryManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allero.repository.entity.Category
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.R
import com.allero.timenote.business.setting.darkmode.DarkModeHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen: dark mode, default category and default template. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * Polls done() for up to 10 seconds, idling the main looper and sleeping 20 ms between tries
     * so work on other threads gets real time. On timeout it returns quietly and leaves the next
     * assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Clicks row [index] of the list in the sheet opened under [tag]; gives the item clicked. */
    private fun pick(activity: SettingActivity, tag: String, index: Int): Any? {
        // The sheet's view exists only after its fragment transaction has run, so this waits for
        // it before the list is looked up.
        waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Rows arrive from an asynchronous load; waiting for more than index items keeps
        // getChildAt(index) in range.
        waitFor { list.adapter!!.itemCount > index }
        // The list is measured and laid out by hand at 1080 by 2000 pixels so that it has bound
        // child views for getChildAt to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // a template row takes taps on its content_layout (TemplateAdapter), other rows on the row
        list.getChildAt(index).let { it.findViewById<android.view.View>(R.id.content_layout) ?: it }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The child position equals the data position only because the freshly laid-out list has
        // not scrolled.
        return (list.adapter as BaseQuickAdapter<*, *>).data[index]
    }

    @Test
    fun darkModeChoiceIsAppliedAndKept() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.darkModePreference.performClick()
        // ALWAYS_OPEN serves both as the row to tap and as the index into dark_mode_array at the
        // check below, so the rows must follow the array's order.
        pick(activity, "dark_mode", DarkModeHelper.ALWAYS_OPEN)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A newly built activity shows the stored choice, proving the mode was kept and not just
        // applied to the running screen.
        val reopened = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val shown = reopened.binding.darkModePreference.findViewById<android.widget.TextView>(R.id.subtitle_tv)
        assertEquals(activity.resources.getStringArray(R.array.dark_mode_array)[DarkModeHelper.ALWAYS_OPEN], shown.text.toString())
        assertEquals(android.view.View.VISIBLE, shown.visibility)
    }

    @Test
    fun defaultCategoryAndTemplateAreSaved() {
        // Row 1 is expected to be one of these seeded items; the checks compare ids with whatever
        // was clicked, so the order the sheet lists them in does not matter.
        val work = Category().apply { id = 11; categoryName = "工作" }
        val diary = Category().apply { id = 12; categoryName = "日记" }
        val plan = NoteTemplate().apply { id = 21; title = "计划" }
        val review = NoteTemplate().apply { id = 22; title = "复盘" }
        runBlocking {
            NoteRepositoryManager.categoryRepo.insert(work, diary)
            NoteRepositoryManager.noteTemplateDao.insert(plan, review)
        }
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        activity.binding.defaultCategoryPreference.performClick()
        val picked = pick(activity, "category", 1) as Category
        // getDefault() can emit null until the click's write lands, hence the poll before reading
        // it.
        waitFor { runBlocking { NoteRepositoryManager.categoryRepo.getDefault().first() } != null }
        val category = runBlocking { NoteRepositoryManager.categoryRepo.getDefault().first() }

        activity.binding.defaultTemplatePreference.performClick()
        val pickedTemplate = pick(activity, "template", 1) as NoteTemplate
        // The poll ends only when getAll(1) yields exactly the picked template's id.
        waitFor { runBlocking { NoteRepositoryManager.noteTemplateDao.getAll(1).first() }.map { it.id } == listOf(pickedTemplate.id) }
        val template = runBlocking { NoteRepositoryManager.noteTemplateDao.getAll(1).first() }

        assertEquals(picked.id, category!!.id)
        assertEquals(listOf(pickedTemplate.id), template.map { it.id })
    }
}
