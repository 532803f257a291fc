/*
 * Checks the about page's update check against TimeNoteServer, whose latestVersion is set for each
 * case. When it equals the installed version, a toast appears and no dialog opens. When it is one
 * higher, the "update" dialog fragment opens with the server's description. The check finishes
 * after the click returns, so waitFor idles the main looper until the expected result shows.
 */
package com.allero.timenote.business.about

import android.Manifest
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Looper
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.about.dialog.ShowUpdateDialogFragment
import com.allero.timenote.utils.PackageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TimeNoteServer

/** The update check of the about page against the replacement server's version.json. */
@RunWith(RobolectricTestRunner::class)
class AboutUpdateTest {
    /**
     * Unlike idleUntil, this gives up silently after 10 seconds and lets the assertions that
     * follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewerVersionIsOfferedAndTheSameOneIsNot() {
        val server = TimeNoteServer.start()
        // An installed app always has a signing certificate; this one is not the release key.
        shadowOf(NoteApp.instance.packageManager).getInternalMutablePackageInfo(NoteApp.instance.packageName)
            .signatures = arrayOf(Signature("0a0b0c"))
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("update") as ShowUpdateDialogFragment?

        server.latestVersion = PackageUtil.version.toInt()
        // The same version as the installed one must count as up to date, so only a strictly
        // higher number is offered.
        activity.binding.checkUpdate.performClick()
        val latest = activity.getString(R.string.m8_already_latest_version)
        waitFor { ShadowToast.getTextOfLatestToast() == latest }
        assertEquals(latest, ShadowToast.getTextOfLatestToast())
        assertNull(dialog())

        // One above the installed version is the smallest number that is offered as an update.
        server.latestVersion = PackageUtil.version.toInt() + 1
        activity.binding.checkUpdate.performClick()
        waitFor { dialog() != null }
        // The expected text is the description the server's answer carries, shown in the dialog's
        // description view.
        assertEquals("修复已知问题", dialog()!!.binding.versionDescTv.text.toString())
        // The downloaded APK is handed to the installer, which needs this permission from SDK 26.
        val asked = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // The permission has to be declared by the package, since it is read from its requested
        // permissions.
        assertTrue(Manifest.permission.REQUEST_INSTALL_PACKAGES in asked)
    }
}
