/*
 * Drives the start sequence under Robolectric by building LaunchActivity, running queued
 * main-looper work with idle(), and then building whatever activity the previous one started
 * through next(). Consent and lock settings such as AppGlobalPref and LockPrefUtil must be set
 * before launch() runs, because the start reads them while it is being set up. The first-start
 * test agrees on the privacy sheet, walks on to MainActivity and then polls the note repository.
 * The crash test calls the default uncaught-exception handler directly instead of throwing.
 */
package com.allero.timenote.business.launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import com.allero.tencentad.TencentAdLaunchActivity
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.activity.CrashActivity
import com.allero.timenote.business.main.MainActivity
import com.allero.timenote.business.password.LockPasswordActivity
import com.allero.timenote.business.password.LockPrefUtil
import com.allero.timenote.business.password.LockType
import com.allero.timenote.business.privacy.PrivacyFragmentDialog
import com.allero.timenote.utils.AppGlobalPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** The start as Android runs it: NoteApp, then LaunchActivity, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * Typed as NoteApp, so the class fails when it is constructed if the manifest's Application is
     * some other class.
     */
    private val app: NoteApp = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume. The extra idle lets work posted
     * during that, such as adding the privacy sheet, run before the caller looks for it.
     */
    private fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get().also { idle() }

    /**
     * Takes the Intent that the activity started most recently and checks that it targets cls. It
     * then builds cls from that same Intent, so any extras it carries reach the new screen.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Gives null when no fragment is added under the tag "privacy". The nullable cast keeps that
     * case as null rather than throwing.
     */
    private fun privacySheet(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("privacy") as PrivacyFragmentDialog?

    @Test
    fun firstStartAsksForConsentAndAgreeingOpensTheMainScreenWithTheFirstNotes() {
        val launch = launch()
        val sheet = privacySheet(launch)!!
        sheet.requireView().findViewById<Button>(R.id.read_and_agree_btn).performClick()
        idle()
        assertTrue(!AppGlobalPref.isCtaNotAllow())
        // online and not VIP: the ad screen, whose stand-in has no ad, hands on to the main screen
        val ad = next(launch, TencentAdLaunchActivity::class.java)
        val main = next(ad, MainActivity::class.java)
        assertTrue(!main.isFinishing)
        // Polls at most 50 rounds of 50 ms each, with an idle in every round, which comes to about
        // 2.5 s. Once two notes exist, return@repeat only ends the current round, so the remaining
        // rounds just count again without sleeping. getAll is then read whether or not the count
        // was reached.
        val notes = runBlocking {
            repeat(50) { if (NoteRepositoryManager.noteRepo.countNote().first() >= 2) return@repeat; Thread.sleep(50); idle() }
            NoteRepositoryManager.noteRepo.getAll().first()
        }
        assertTrue(notes.map { it.id }.containsAll(listOf(1L, 2L)))
        idle()
        val shown = main.window.decorView.findViewsWithText(app.getString(R.string.first_title))
        assertTrue(shown.isNotEmpty())
    }

    /**
     * The three-argument call inside resolves to View's own method, which fills the list it is
     * given; this wrapper turns that into an expression.
     */
    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun refusingConsentQuits() {
        val launch = launch()
        privacySheet(launch)!!.requireView().findViewById<TextView>(R.id.refuse_and_quit_btn).performClick()
        idle()
        assertTrue(launch.isFinishing)
        // Null means refusing started no further screen.
        assertNull(shadowOf(launch).nextStartedActivity)
        assertTrue(AppGlobalPref.isCtaNotAllow())
    }

    @Test
    fun withAPinLockTheStartAsksForThePin() {
        AppGlobalPref.allowCTA()
        LockPrefUtil.lockType = LockType.NUMBER
        val launch = launch()
        assertNull(privacySheet(launch))
        assertEquals(LockPasswordActivity::class.java.name, shadowOf(launch).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun anUncaughtExceptionOpensTheCrashScreen() {
        // Uses whatever handler is installed as the default at this point, on the test thread. The
        // !! fails the test if no handler is installed.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The crashed process ends, so the crash screen runs in its own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
        // The crash screen is started from the application context, so its Intent is queued on the
        // app's shadow and not on an activity's.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)
        val crash = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        // Text that does not contain "boom" is mapped to null, which assertNotNull then rejects.
        assertNotNull(crash.findViewById<TextView>(R.id.activity_nul_tv_eLog).text.toString().let { if (it.contains("boom")) it else null })
    }
}
