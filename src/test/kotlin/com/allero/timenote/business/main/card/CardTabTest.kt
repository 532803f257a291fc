/*
 * Hosts CardFragment in a bare AppCompatActivity and exercises cards through their editor sheets
 * and the home-screen widget. A countdown card dated about ten and a half days ahead must show 10
 * and be kept only by the countdown filter. A stored accumulative card is renamed, keeps its date,
 * and is then deleted. The widget first shows the newest card and then the one picked in
 * SelectWidgetActivity. Each test starts on a fresh database, and checks wait with idleUntil
 * because saving and refreshes follow the click.
 */
package com.allero.timenote.business.main.card

import com.allero.timenote.idleUntil
import com.allero.timenote.openFreshDatabase
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Card
import com.allero.timenote.R
import com.allero.timenote.business.main.card.widget.CardWidgetProvider
import com.allero.timenote.business.main.card.widget.MIUICardWidgetProvider
import com.allero.timenote.business.main.card.widget.SelectWidgetActivity
import com.allero.timenote.utils.AppGlobalPref
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card tab as MainActivity shows it, the card editor sheets and the home-screen widget. */
@RunWith(RobolectricTestRunner::class)
class CardTabTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * 86,400,000 ms. Dates are set whole days plus half a day away, so the expected counts (10 for
     * 10.5 days ahead, 3 for 3.5 days back) do not sit on a day boundary while the test runs.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Runs a new query on every access.
     */
    private val cards get() = runBlocking { NoteRepositoryManager.cardRepo.getAll().first() }

    /** Each test gets its own database file, as a fresh install would. */
    @Before
    fun openDatabase() {
        openFreshDatabase()
    }

    private fun openTab(): CardFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = CardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /**
     * The tab's list has the id recyclerview and the picker's has recycler_view, hence the
     * fallback. mapNotNull drops children that lack the given view.
     */
    private fun rows(root: View, id: Int): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.recyclerview) ?: root.findViewById(R.id.recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * Throws NoSuchElementException when no laid-out row has this title.
     */
    private fun row(root: View, title: String): View {
        val list = root.findViewById<RecyclerView>(R.id.recyclerview) ?: root.findViewById(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title_tv).text.toString() == title }
    }

    @Test
    fun countdownCardCreatedWithADateShowsItsDaysAndFilter() {
        val tab = openTab()
        // The floating button opens CreateCardFragment in the tab's child manager under
        // DIALOG_TAG.
        tab.requireView().findViewById<View>(R.id.floating_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tab.childFragmentManager.findFragmentByTag(CardFragment.DIALOG_TAG) as CreateCardFragment
        // Switches the sheet to its countdown page. The page is taken only once its view exists,
        // because its fields are reached through requireView.
        sheet.requireView().findViewById<View>(R.id.countdown_tv).performClick()
        var page: CreateCardCountdownFragment? = null
        idleUntil {
            page = sheet.childFragmentManager.fragments.filterIsInstance<CreateCardCountdownFragment>().firstOrNull { it.view != null }
            page != null
        }
        page!!.requireView().findViewById<EditText>(R.id.title_et).setText("考试")
        page!!.requireView().findViewById<View>(R.id.start_time_preference).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The date picker is shown in the page's own child manager.
        val picker = page!!.childFragmentManager.findFragmentByTag(CreateCardSubCommonFragment.TAG) as SelectTimeFragment
        // 10.5 days from now, which the list is expected to show as 10.
        picker.binding.datePickerView.selectedDate =
            Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + 10 * day + day / 2 }
        picker.binding.confirmBtn.performClick()
        sheet.requireView().findViewById<View>(R.id.done_iv).performClick()

        idleUntil { cards.size == 1 }
        // The countdown page saves type 1. The edit test inserts type 2, which opens the
        // accumulative page.
        assertEquals(1, cards.single().type)
        idleUntil { rows(tab.requireView(), R.id.day_tv) == listOf("10") }
        assertEquals(listOf("考试"), rows(tab.requireView(), R.id.title_tv))
        // The countdown filter keeps the card, and the accumulative filter that follows leaves the
        // list empty.
        tab.requireView().findViewById<View>(R.id.countdown_type_view).performClick()
        idleUntil { rows(tab.requireView(), R.id.title_tv) == listOf("考试") }
        tab.requireView().findViewById<View>(R.id.accumulative_type_view).performClick()
        idleUntil { tab.requireView().findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), rows(tab.requireView(), R.id.title_tv))
    }

    @Test
    fun cardIsEditedThenDeleted() {
        // Type 2 dated 3.5 days ago, which is expected to show as 3.
        runBlocking {
            NoteRepositoryManager.cardRepo.insert(
                Card("生日", 2, time = System.currentTimeMillis() - 3 * day - day / 2, isInternal = 1)
            )
        }
        val tab = openTab()
        idleUntil { rows(tab.requireView(), R.id.title_tv) == listOf("生日") }
        // Clicking a row opens the editor inside the list fragment in fragment_container, under
        // CreateCardFragment.TAG, not in the tab's own manager.
        row(tab.requireView(), "生日").findViewById<View>(R.id.bg_frame_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = tab.childFragmentManager.findFragmentById(R.id.fragment_container) as CardSubCommonFragment
        val sheet = list.childFragmentManager.findFragmentByTag(CreateCardFragment.TAG) as CreateCardFragment
        var page: CreateCardAccumulativeFragment? = null
        idleUntil {
            page = sheet.childFragmentManager.fragments.filterIsInstance<CreateCardAccumulativeFragment>().firstOrNull { it.view != null }
            page != null
        }
        page!!.requireView().findViewById<EditText>(R.id.title_et).setText("妈妈的生日")
        // The start time picker opens at the card's date, so confirming it keeps that date.
        page!!.requireView().findViewById<View>(R.id.start_time_preference).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (page!!.childFragmentManager.findFragmentByTag(CreateCardSubCommonFragment.TAG) as SelectTimeFragment).binding.confirmBtn.performClick()
        sheet.requireView().findViewById<View>(R.id.done_iv).performClick()

        idleUntil { rows(tab.requireView(), R.id.title_tv) == listOf("妈妈的生日") }
        // The confirmed picker kept the date, so the count still reads 3.
        assertEquals(listOf("3"), rows(tab.requireView(), R.id.day_tv))
        assertEquals(1, cards.size)
        row(tab.requireView(), "妈妈的生日").findViewById<View>(R.id.trash_iv).performClick()
        idleUntil { cards.isEmpty() && rows(tab.requireView(), R.id.title_tv).isEmpty() }
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun widgetShowsTheCardPickedForIt() {
        AppGlobalPref.allowCTA()
        val now = System.currentTimeMillis()
        runBlocking {
            // Both cards are internal. The first has the later createTime, by 1000 ms, so it is
            // the newest. The second is 100.5 days back, which is expected to show as 100.
            NoteRepositoryManager.cardRepo.insert(
                Card("旅行", 1, id = 1, time = now + 5 * day + day / 2, createTime = now, isInternal = 1),
                Card("纪念日", 2, id = 2, time = now - 100 * day - day / 2, createTime = now - 1000, isInternal = 1)
            )
        }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget builds the provider and has it fill the given layout for a new widget id.
        val widgetId = widgets.createWidget(MIUICardWidgetProvider::class.java, R.layout.layout_card_widget)
        // Reads the widget's current views on every call, so it sees later updates.
        val title = { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.title_tv).text.toString() }
        // With no card picked yet the widget shows the newest card.
        idleUntil { title() == "旅行" }

        // The provider is expected to answer this action by starting SelectWidgetActivity from the
        // application context.
        app.sendBroadcast(Intent(app, MIUICardWidgetProvider::class.java).setAction(CardWidgetProvider.ACTION_START_SELECT_CARD_ACTIVITY))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SelectWidgetActivity::class.java.name, opened.component!!.className)
        val picker = Robolectric.buildActivity(SelectWidgetActivity::class.java, opened).setup().get()
        idleUntil { rows(picker.binding.root, R.id.title_tv).size == 2 }
        // Picking the older card is what moves the widget off its default.
        row(picker.binding.root, "纪念日").findViewById<View>(R.id.bg_frame_layout).performClick()

        idleUntil { title() == "纪念日" }
        assertEquals("100", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.day_tv).text.toString())
    }
}
