/*
 * Hosts CapsFragment in a bare AppCompatActivity and drives each capsule kind from its create
 * button to a saved Caps row and a list row. It covers text with two picked photos that is then
 * edited down to one, voice recorded through CreateRecorderFragment, a drawing returned from
 * ArtBoardActivity, and deletion. Each test starts on a fresh database, so caps begins empty.
 * Saving and list refresh happen after the click, so checks wait with idleUntil on caps or on rows
 * read back from the RecyclerView.
 */
package com.allero.timenote.business.main.caps

import com.allero.timenote.idleUntil
import com.allero.timenote.openFreshDatabase
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Caps
import com.allero.timenote.R
import com.allero.timenote.business.common.dialog.CommonEditDialog
import com.allero.timenote.utils.AssetPathUtil
import com.belraria.artboard.ArtBoard
import com.belraria.artboard.ArtBoardActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The capsule tab as MainActivity shows it: text, voice and drawing capsules. */
@RunWith(RobolectricTestRunner::class)
class CapsTabTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Runs a new query on every access and blocks until the DAO's flow emits its first value.
     */
    private val caps get() = runBlocking { NoteRepositoryManager.capsDao.getAll().first() }

    /** Each test gets its own database file, as a fresh install would. */
    @Before
    fun openDatabase() {
        openFreshDatabase()
    }

    /**
     * A bare activity keeps MainActivity's other tabs out of play. commitNow attaches the fragment
     * synchronously, so requireView works as soon as this returns.
     */
    private fun openTab(): Pair<AppCompatActivity, CapsFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = CapsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return activity to tab
    }

    /** The list rows that hold a view with this id (the footer holds none). */
    private fun rows(tab: CapsFragment, id: Int): List<View> {
        // Only children that are currently laid out are seen. mapNotNull drops the footer and any
        // row without the id.
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById(id) }
    }

    /**
     * The cast assumes the id belongs to a TextView.
     */
    private fun texts(tab: CapsFragment, id: Int) = rows(tab, id).map { (it as TextView).text.toString() }

    /** Whether the row's three picture slots show, left to right. */
    private fun slots(tab: CapsFragment) = listOf(R.id.image_left, R.id.image_center, R.id.image_right).map { rows(tab, it).single().visibility }

    @Test
    fun textCapsuleWithPhotosIsSavedShownAndEditedDownToOne() {
        val (activity, tab) = openTab()
        // The idle lets the text sheet attach to the tab's child fragment manager under
        // "text_fragment".
        tab.requireView().findViewById<View>(R.id.font_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tab.childFragmentManager.findFragmentByTag("text_fragment") as CreateTextCapsFragment
        sheet.binding.contentEt.setText("今天很开心")
        // Each pick must be a GET_CONTENT request and is answered with a file of 256 bytes, where
        // byte i is i plus the name's length. For example, byte 0 is 5 for beach and 4 for hill,
        // so the two files differ.
        val photos = listOf("beach", "hill").map { name ->
            sheet.binding.addPictureIv.performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            val photo = File(app.cacheDir, "$name.png").apply { writeBytes(ByteArray(256) { (it + name.length).toByte() }) }
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            shadowOf(Looper.getMainLooper()).idle()
            photo
        }
        sheet.binding.floatingBtn.performClick()

        idleUntil { caps.size == 1 }
        // parsePath runs before pictureList is read.
        val saved = caps.single().apply { parsePath() }
        assertEquals("今天很开心", saved.content)
        assertEquals(2, saved.pictureList.size)
        // The second stored picture has the same bytes as the second pick, so the pictures keep
        // the order in which they were picked.
        assertTrue(File(saved.pictureList[1]).readBytes().contentEquals(photos[1].readBytes()))
        idleUntil { texts(tab, R.id.content_tv) == listOf("今天很开心") }
        // Two photos fill the left and centre slots; the empty right slot is INVISIBLE, not GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), slots(tab))

        // The capsule is opened again and its first photo deleted from the preview.
        rows(tab, R.id.content_layout).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit sheet is found under "text_caps" on the activity's manager, not on the tab's
        // child manager as the create sheet was.
        val edit = activity.supportFragmentManager.findFragmentByTag("text_caps") as CreateTextCapsFragment
        // Laying out the preview list at 1080x400 creates its first child. Clicking it starts an
        // activity for result, which is answered with RESULT_OK and an empty Intent.
        edit.binding.recyclerview.run { measure(0, 0); layout(0, 0, 1080, 400); getChildAt(0).performClick() }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        edit.binding.floatingBtn.performClick()
        idleUntil { caps.single().apply { parsePath() }.pictureList.size == 1 }
        idleUntil { slots(tab) == listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE) }
    }

    @Test
    fun voiceCapsuleRecordsThroughTheRecorderAndIsListed() {
        // The granted permission keeps the recorder from asking for it. MediaInfo(3000, 0) gives
        // every file a duration of 3000 ms with no preparation delay.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val (_, tab) = openTab()
        tab.requireView().findViewById<View>(R.id.mic_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recorder = tab.childFragmentManager.findFragmentByTag("voice_fragment") as CreateRecorderFragment
        // Clicking the idle frame starts recording, which is what sets saveFilePath.
        recorder.binding.idleStateFrameLayout.performClick()
        // Robolectric's MediaRecorder records nothing: this is what the microphone wrote.
        File(recorder.saveFilePath).writeBytes(ByteArray(512) { it.toByte() })
        // The check button opens the naming dialog in the recorder's child manager under
        // "save_fragment".
        recorder.binding.checkFloatBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val naming = recorder.childFragmentManager.findFragmentByTag("save_fragment") as CommonEditDialog
        naming.contentEt.setText("晨间想法")
        naming.binding.doneIv.performClick()

        idleUntil { caps.size == 1 }
        val saved = caps.single()
        assertEquals("晨间想法", saved.content)
        assertEquals(3000L, saved.videoLong)
        // The stored path goes through getRealPath before the file check.
        assertTrue(File(AssetPathUtil.getRealPath(saved.videoPath)).exists())
        idleUntil { texts(tab, R.id.content_tv) == listOf("晨间想法") }
        // The 3000 ms duration from the media info is shown as 00:03.
        assertEquals(listOf("00:03"), texts(tab, R.id.time_tv))
    }

    @Test
    fun drawingSavedOnTheBoardComesBackAsACapsule() {
        val (activity, tab) = openTab()
        tab.requireView().findViewById<View>(R.id.write_iv).performClick()
        // write_iv starts ArtBoardActivity for result, and the board is built from that same
        // request Intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        val board = Robolectric.buildActivity(ArtBoardActivity::class.java, request.intent).setup().get()
        // Touches go to the board's first child, the view that draws.
        val canvas = board.findViewById<ArtBoard>(R.id.artboard).getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // One stroke from (40,40) through (120,120) to (200,200). All three events share the time
        // t and have meta state 0.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 200f)) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x, 0))
        }
        // Closing opens an AlertDialog, and its positive button saves before the board finishes.
        board.findViewById<View>(R.id.close_save_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { board.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(board).resultCode)
        // Hands the board's result back to the host activity, as the system would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(board).resultIntent)

        idleUntil { caps.size == 1 }
        val saved = caps.single()
        // A drawing capsule is expected to be stored with msgType 2.
        assertEquals(2, saved.msgType)
        assertTrue(File(AssetPathUtil.getRealPath(saved.writePath)).length() > 0)
        idleUntil { rows(tab, R.id.write_iv).size == 1 }
    }

    @Test
    fun capsuleIsDeletedFromTheList() {
        // Inserted straight into the DAO before the tab opens, so the list starts with this one
        // capsule.
        runBlocking { NoteRepositoryManager.capsDao.insert(Caps(content = "明天再说")) }
        val (_, tab) = openTab()
        idleUntil { texts(tab, R.id.content_tv) == listOf("明天再说") }
        rows(tab, R.id.trash_iv).single().performClick()

        // Waits for both the stored row and the listed row to be gone.
        idleUntil { caps.isEmpty() && texts(tab, R.id.content_tv).isEmpty() }
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.empty_view).visibility)
    }
}
