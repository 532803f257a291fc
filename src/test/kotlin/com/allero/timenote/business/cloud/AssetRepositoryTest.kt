/*
 * Follows an image from a note to its deletion. The note's content points to the image through its
 * protocol path, and ScanUtil.scanAssetsToDb records the asset. AssetRepositoryActivity lists it
 * in AllAssetFragment, AssetImageActivity shows it and its menu button leads to
 * NoteEditorActivityV2 for that note, and the delete sheet removes it. Each wait goes through
 * idleUntil, which fails after 20 seconds.
 */
package com.allero.timenote.business.cloud

import com.allero.timenote.idleUntil
import android.os.Looper
import android.view.View
import com.allero.cloud.database.CloudRepositoryManager
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.cloud.activity.AssetImageActivity
import com.allero.timenote.business.cloud.activity.AssetRepositoryActivity
import com.allero.timenote.business.cloud.fragment.asset.AllAssetFragment
import com.allero.timenote.business.cloud.fragment.asset.DeleteAssetFragment
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.business.editor.NoteEditorActivityV2
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.ScanUtil
import com.allero.timenote.widget.DesignCountdownButton
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The asset repository: an image a note uses is listed, leads to its note, and is deleted. */
@RunWith(RobolectricTestRunner::class)
class AssetRepositoryTest {
    private fun waitFor(done: () -> Boolean) = idleUntil(20_000, done)

    @Test
    fun imageUsedByANoteIsListedLeadsToTheNoteAndIsDeleted() {
        // 64 zero bytes give a real file in the image folder; its content is never read.
        val photo = File(AssetPathUtil.getImage(), "beach.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // The protocol path inside markdown image syntax is what ties the note to the file.
        val note = Note.create().apply { title = "海边"; content = "![](${AssetPathUtil.getAssetsProtocolPath(photo.path)})" }
        runBlocking {
            NoteRepositoryManager.noteRepo.insert(note)
            // The scan runs after the insert, so it sees the note that refers to the image.
            ScanUtil.scanAssetsToDb()
        }

        val repository = Robolectric.buildActivity(AssetRepositoryActivity::class.java).setup().get()
        waitFor { repository.supportFragmentManager.fragments.any { it is AllAssetFragment && it.view != null } }
        val all = repository.supportFragmentManager.fragments.first { it is AllAssetFragment } as AllAssetFragment
        // The row clicked is the first one with type 1; its index in the adapter's data is used as
        // the child index once the list is laid out.
        waitFor { all.assetAdapter.data.any { it.type == 1 } }
        val list = all.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.getChildAt(all.assetAdapter.data.indexOfFirst { it.type == 1 }).performClick()

        // The viewer is built from the intent the repository started, so it gets the asset exactly
        // as the click passed it.
        val viewer = Robolectric.buildActivity(AssetImageActivity::class.java, shadowOf(repository).nextStartedActivity).setup().get()
        val belongs = viewer.binding.toolbar.findViewById<View>(R.id.one_menu_iv)
        // The button is waited on until it becomes visible, which happens only after the screen's
        // data has loaded.
        waitFor { belongs.visibility == View.VISIBLE }
        belongs.performClick()
        val editor = shadowOf(viewer).nextStartedActivity
        assertEquals(NoteEditorActivityV2::class.java.name, editor.component!!.className)
        // The default 0 makes a missing extra fail the comparison with the note's id.
        assertEquals(note.id, editor.getLongExtra(NoteEditorActivity.NOTE_ID, 0))

        viewer.deleteView.performClick()
        waitFor { viewer.supportFragmentManager.findFragmentByTag("delete")?.view != null }
        val sheet = viewer.supportFragmentManager.findFragmentByTag("delete") as DeleteAssetFragment
        // The click goes to the inner btn of the countdown button.
        sheet.requireView().findViewById<DesignCountdownButton>(R.id.count_down_btn).binding.btn.performClick()
        waitFor { viewer.isFinishing }
        // the row goes on the IO dispatcher, after the screen has closed
        waitFor { runBlocking { CloudRepositoryManager.assetRepository.queryAll().first() }.isEmpty() }
        // The list also empties once the row has gone from the database.
        waitFor { all.assetAdapter.data.isEmpty() }
    }
}
