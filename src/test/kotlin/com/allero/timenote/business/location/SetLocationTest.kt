/*
 * Adds two saved places through SetLocationActivity's add button and its input sheet, then reopens
 * the second place from the list and makes it the default. The test checks both the adapter's data
 * and the repository's default query. The sheet helper fills whichever input fragment is shown
 * under the given tag. waitFor polls because the list does not change at the moment of the click.
 */
package com.allero.timenote.business.location

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.location.fragment.LocationInputBottomSheetDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saved places: added in SetLocationActivity, listed, and one made the default. */
@RunWith(RobolectricTestRunner::class)
class SetLocationTest {
    /**
     * Gives up silently after 10 s, which leaves the assertions that follow to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSavedPlaceIsListedAndCanBeMadeTheDefault() {
        // Clears the private static isInitial flag through reflection so that initRepo opens the
        // database again for this test.
        NoteRepositoryManager::class.java.getDeclaredField("isInitial").apply { isAccessible = true }.setBoolean(null, false)
        NoteRepositoryManager.initRepo(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(SetLocationActivity::class.java).setup().get()
        // The idle first lets the sheet that was just requested attach, so it can be found by its
        // tag; the cast throws if it is missing.
        fun sheet(tag: String, text: String, isDefault: Boolean) {
            shadowOf(Looper.getMainLooper()).idle()
            val input = activity.supportFragmentManager.findFragmentByTag(tag) as LocationInputBottomSheetDialogFragment
            input.editText.setText(text)
            input.switchWidget.isChecked = isDefault
            input.requireView().findViewById<View>(R.id.done_iv).performClick()
        }
        activity.binding.addBtn.performClick()
        sheet("add", "公司", true)
        waitFor { activity.locationAdapter.data.size == 1 }
        activity.binding.addBtn.performClick()
        sheet("add", "家", false)
        waitFor { activity.locationAdapter.data.size == 2 }
        assertEquals(View.VISIBLE, activity.binding.locationListLayout.visibility)
        assertEquals(listOf("公司", "家"), activity.locationAdapter.data.map { it.text })

        // Measuring with 0, 0 (unspecified) and laying out at 1080x1000 makes the RecyclerView
        // create its rows. Child 1 is the second place, and clicking it opens the sheet under the
        // tag "input" instead of "add".
        activity.binding.recyclerview.apply { measure(0, 0); layout(0, 0, 1080, 1000) }.getChildAt(1).performClick()
        sheet("input", "家", true)
        // singleOrNull gives null when no place, or more than one, is the default. The wait
        // therefore ends only when exactly the second place is the default.
        waitFor { activity.locationAdapter.data.singleOrNull { it.isDefault }?.text == "家" }
        // Reads the stored defaults to show that only one place is the default in the database,
        // not just in the adapter.
        val defaults = runBlocking { NoteRepositoryManager.noteLocation.getDefaultLocation().first() }
        assertEquals(listOf("家"), defaults.map { it.text })
    }
}
