/*
 * Robolectric tests of the backup and restore paths: each round trip seeds one note with a photo,
 * a category, a tag and a template, backs it up, wipes it all with empty(), then restores it and
 * checks every piece with assertRestored(). The WebDAV and Downloads tests drive the real screens:
 * signIn() picks a cloud and opens its screen, backUp() presses the manual backup and waits for
 * the success toast, and confirm() presses the shared confirm dialog. The zip test calls
 * BackupManager directly and restores through the activity that opens shared zips. Two more tests
 * cover a malformed backup and MergeDataCollector's error callback.
 */
package com.allero.timenote.business.cloud

import com.allero.timenote.idleUntil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.local.LocalVirtualCloudV3
import com.allero.cloud.assets2.AssetV2Item
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTag
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.NoteApp
import com.allero.timenote.OpenZipExtractActivity
import com.allero.timenote.R
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.activity.SpecificCloudActivity
import com.allero.timenote.business.cloud.dialog.CloudLoginDialogFragment
import com.allero.timenote.business.cloud.dialog.RestoreListDialogFragment
import com.allero.timenote.business.cloud.precessor.backup.BackupManager
import com.allero.timenote.business.cloud.precessor.restore.RestoreManager
import com.allero.timenote.business.cloud.viewmodel.MergeDataCollector
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.main.MainActivity
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.user.UserInfo
import com.allero.timenote.utils.AppGlobalPref
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.FileUtil
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Back up and restore: to the WebDAV server, to the Downloads folder, and from a zip another app opens. */
@RunWith(RobolectricTestRunner::class)
class CloudBackupTest {
    /**
     * The generic getter casts to NoteApp, so the test fails at construction if the running
     * application is some other class.
     */
    private val app: NoteApp = ApplicationProvider.getApplicationContext()
    /**
     * Sixty-four distinct bytes, 0 through 63, so a truncated, padded or reordered restore of the
     * photo fails assertArrayEquals.
     */
    private val photoBytes = ByteArray(64) { it.toByte() }
    /**
     * A getter, so the path is worked out again from AssetPathUtil.getImage() on each use; the
     * seeded note's markdown refers to image/beach.png under the same file name.
     */
    private val photo get() = File(AssetPathUtil.getImage(), "beach.png")

    /**
     * Every wait in this class passes 30_000 to idleUntil, where the other test classes rely on
     * its default, because backups and restores run through the cloud screens.
     */
    private fun waitFor(done: () -> Boolean) = idleUntil(30_000, done)

    /**
     * Both getters query the DAO again on each access and take the flow's first emission, so they
     * show the current table contents.
     */
    private val tags get() = runBlocking { NoteRepositoryManager.noteTagDao.getAll().first() }
    private val templates get() = runBlocking { NoteRepositoryManager.noteTemplateDao.getAll().first() }

    /** A note with a photo, in a category, and a tag and a template. */
    private fun seed() = runBlocking {
        // Cleared first so rows or files left by an earlier test can't show up as duplicates in
        // assertRestored.
        empty()
        // The fixed id 31 lets the note point at this category, and it is the categoryId that
        // assertRestored expects back.
        NoteRepositoryManager.categoryRepo.insert(Category().apply { id = 31; categoryName = "旅行" })
        NoteRepositoryManager.noteRepo.insert(Note.create().apply { title = "海边"; content = "![](assets:///image/beach.png)"; categoryId = 31 })
        NoteRepositoryManager.noteTagDao.insert(NoteTag().apply { title = "夏天" })
        NoteRepositoryManager.noteTemplateDao.insert(NoteTemplate().apply { title = "游记" })
        // The assets directory may have been deleted by empty(), so the image folder is created
        // before the bytes are written.
        photo.apply { parentFile!!.mkdirs() }.writeBytes(photoBytes)
    }

    /**
     * Puts the app into the state of a fresh install. Notes and categories go through clear(),
     * while tags and templates are deleted row by row. The assets directory is then removed, so
     * the photo can only come back from the backup.
     */
    private fun empty() {
        runBlocking {
            NoteRepositoryManager.clear()
            tags.forEach { NoteRepositoryManager.noteTagDao.delete(it) }
            templates.forEach { NoteRepositoryManager.noteTemplateDao.delete(it) }
        }
        File(FileUtil.getAssetsDir(app)).deleteRecursively()
    }

    private fun assertRestored() {
        // A lambda rather than a value, so each poll reads the table again.
        val notes = { runBlocking { NoteRepositoryManager.noteRepo.getAll().first() } }
        // Waits for the note row and for the photo file. Both must be present before the checks
        // run, because the restore may write them at different moments.
        waitFor { notes().isNotEmpty() && photo.exists() }
        // Exactly one note, with its category id intact. A second copy or a lost link fails here.
        assertEquals(listOf("海边" to 31L), notes().map { it.title to it.categoryId })
        assertEquals(listOf("旅行"), runBlocking { NoteRepositoryManager.categoryRepo.getAll().first() }.map { it.categoryName })
        assertArrayEquals(photoBytes, photo.readBytes())
        assertEquals(listOf("夏天"), tags.map { it.title })
        assertEquals(listOf("游记"), templates.map { it.title })
    }

    /** Picks a cloud on the choice screen; gives the screen of that cloud that the sign-in opens. */
    private fun signIn(pick: (SelectCloudActivity) -> Unit): SpecificCloudActivity {
        // setup() takes the choice screen through create, start and resume, so its preference
        // views can be clicked.
        val select = Robolectric.buildActivity(SelectCloudActivity::class.java).setup().get()
        pick(select)
        // The pick is over only once the choice screen finishes itself. Reading the started intent
        // before that could find nothing.
        waitFor { select.isFinishing }
        val next = shadowOf(select).nextStartedActivity
        assertEquals(SpecificCloudActivity::class.java.name, next.component!!.className)
        // The cloud screen is built from the very intent the choice screen started, so any extras
        // it carries arrive as they would on a device.
        return Robolectric.buildActivity(SpecificCloudActivity::class.java, next).setup().get()
    }

    private fun backUp(cloud: SpecificCloudActivity) {
        cloud.binding.manualPreference.performClick()
        // Success is detected only by the latest toast's text matching R.string.backup_success. A
        // failure toast keeps the wait going until idleUntil gives up.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_success) }
    }

    private fun confirm(activity: FragmentActivity) {
        // The dialog is looked up again once its view exists. A fragment can be found by tag
        // before its view, and so its confirm button, has been created.
        waitFor { activity.supportFragmentManager.findFragmentByTag("confirm")?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("confirm") as ConfirmFragment).confirmDeleteBinding.confirmBtn.performClick()
    }

    @Test
    fun backupGoesToTheWebdavServerAndTheListedBackupRestores() {
        seed()
        // The backup is made as a user whose vipType is YEAR_VIP.
        UserManager.setUser(UserInfo().apply { vipType = UserInfo.YEAR_VIP })
        val cloud = signIn { select ->
            select.binding.webdavPreference.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val login = select.supportFragmentManager.findFragmentByTag("login") as CloudLoginDialogFragment
            // a folder of its own on the server, which the sign-in creates
            login.binding.urlEt.setText(System.getProperty("webdav.url") + "t" + System.nanoTime() + "/")
            login.binding.accountEt.setText(System.getProperty("webdav.user"))
            login.binding.passwordEt.setText(System.getProperty("webdav.password"))
            login.binding.signBtn.performClick()
        }
        backUp(cloud)
        // Wiped after the upload, so everything assertRestored finds must come from the server
        // copy.
        empty()

        cloud.binding.restorePreference.performClick()
        waitFor { cloud.supportFragmentManager.findFragmentByTag("restore")?.view != null }
        val list = (cloud.supportFragmentManager.findFragmentByTag("restore") as RestoreListDialogFragment).binding.recyclerview
        val rows = { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as AssetV2Item).name } }
        // The list fills after the server is queried, so the test waits for a zip row before
        // counting.
        waitFor { rows().any { it.endsWith(".zip") } }
        // Exactly one note*.zip on the server: the single manual backup.
        assertEquals(1, rows().count { it.startsWith("note") && it.endsWith(".zip") })
        // Measuring and laying out the list creates its row views. With no scroll, the child index
        // matches the adapter position of any row within the 2000 px height.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(rows().indexOfFirst { it.endsWith(".zip") }).performClick()
        confirm(cloud)
        assertRestored()
    }

    @Test
    fun backupGoesToDownloadsAndThePickedZipRestores() {
        seed()
        // Empties the folder that local backups go to, so single() below finds only this run's
        // zip.
        LocalVirtualCloudV3.cloudDir.deleteRecursively()
        val cloud = signIn { it.binding.localPreference.performClick() }
        backUp(cloud)
        // single() throws if the backup wrote no zip or more than one.
        val zip = LocalVirtualCloudV3.cloudDir.listFiles()!!.single { it.name.startsWith("note") && it.name.endsWith(".zip") }
        empty()

        cloud.binding.restorePreference.performClick()
        // For the local cloud, restore opens the system document picker instead of a list of
        // backups.
        val picker = shadowOf(cloud).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Answers the picker as if the user chose the zip just written, given as a file URI.
        shadowOf(cloud).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        confirm(cloud)
        assertRestored()
    }

    @Test
    fun aZipOpenedFromAnotherAppRestores() {
        AppGlobalPref.allowCTA()
        seed()
        runBlocking { BackupManager.backup(app) }
        // Copied to a separate file before empty(), so the restore reads a file that is not at the
        // app's own backup path.
        val zip = File(FileUtil.getBackupZipPath(app)).copyTo(File(app.filesDir, "shared.zip"))
        empty()

        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(zip), "application/zip")
        // Checks that the manifest routes a VIEW intent for application/zip to
        // OpenZipExtractActivity.
        assertEquals(OpenZipExtractActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val open = Robolectric.buildActivity(OpenZipExtractActivity::class.java, view).setup().get()
        waitFor { open.isFinishing }
        // After extracting, the activity finishes and starts MainActivity, and the restored data
        // must then be in place.
        assertEquals(MainActivity::class.java.name, shadowOf(open).nextStartedActivity.component!!.className)
        assertRestored()
    }

    @Test
    fun aBackupWithABrokenTableKeepsTheNotesThereWere() {
        seed()
        // The note table's data is the string "none" rather than a list of rows.
        val broken = """{"tables":[{"name":"note","data":"none"}]}"""
        val json = File(app.filesDir, "broken.json").apply { writeText(broken) }
        val zip = File(app.filesDir, "broken.zip")
        // The same JSON, packed as the zip entry backup/data.json.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("backup/data.json")); it.write(broken.toByteArray()) }
        for (backup in listOf(json, zip)) {
            // The restore may throw on the broken file. runCatching lets the test go on to check
            // that the seeded note is still the only one.
            runCatching { runBlocking { RestoreManager.restore(app, AssetV2Item().apply { localPath = backup.path }) } }
            assertEquals(listOf("海边"), runBlocking { NoteRepositoryManager.noteRepo.getAll().first() }.map { it.title })
        }
    }

    @Test
    fun aFailedDownloadOfTheCloudNotesEndsTheSyncWithItsError() = runBlocking {
        val errors = mutableListOf<Int>()
        // Emitting an Error status must reach the error callback with its code, 500, and nothing
        // else.
        MergeDataCollector(AssetV2Item(), {}, { code, _ -> errors += code }).emit(CloudStatus.Error(500, "down"))
        assertEquals(listOf(500), errors)
    }
}
