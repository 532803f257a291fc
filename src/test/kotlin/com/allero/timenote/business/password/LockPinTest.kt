/*
 * Runs the app-lock flow in Robolectric. Settings open the "password" dialog, choose the PIN type,
 * and enter a PIN twice in the "number" dialog; LockPrefUtil must report LockType.NUMBER only once
 * the entries match. The lock activity is then checked. A wrong PIN shows the password_not_correct
 * toast, empties the field and keeps the screen open. The right PIN finishes it with RESULT_OK.
 * SpUtil is initialised with the test context before any activity is built.
 */
package com.allero.timenote.business.password

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allero.basework.util.SpUtil
import com.allero.timenote.R
import com.allero.timenote.business.password.fragment.LockTypeDialogFragment
import com.allero.timenote.business.password.fragment.PasswordNumberDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app lock: a PIN set in the settings screen, then asked for by the lock screen. */
@RunWith(RobolectricTestRunner::class)
class LockPinTest {
    /**
     * Runs all tasks queued on the main looper, so dialog fragments shown through asynchronous
     * transactions exist before findFragmentByTag looks for them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pinSetInSettingsIsAskedForAndOnlyTheRightOneOpens() {
        SpUtil.initSp(ApplicationProvider.getApplicationContext())
        val settings = Robolectric.buildActivity(SetLockActivity::class.java).setup().get()
        settings.binding.openPreference.performClick()
        idle()
        (settings.supportFragmentManager.findFragmentByTag("password") as LockTypeDialogFragment)
            .binding.passwordLinLayout.performClick()
        idle()
        val pin = settings.supportFragmentManager.findFragmentByTag("number") as PasswordNumberDialogFragment
        pin.binding.verifyEt.setText("2580")
        pin.binding.verifyEt.setText("2581")
        assertEquals(LockType.NOT_DEF, LockPrefUtil.lockType)
        // This passes only if 2580 is still held as the first entry after the 2581 mismatch,
        // because this entry confirms it; a mismatch therefore must not discard the first PIN.
        pin.binding.verifyEt.setText("2580")
        idle()
        assertEquals(LockType.NUMBER, LockPrefUtil.lockType)
        assertTrue(settings.binding.changePasswordPreference.isShown)

        val lock = Robolectric.buildActivity(LockPasswordActivity::class.java).setup().get()
        // Setting the text alone triggers the check, with no submit click, so the lock screen
        // verifies as soon as the field changes.
        lock.binding.verifyEt.setText("1234")
        assertFalse(lock.isFinishing)
        assertEquals(lock.getString(R.string.password_not_correct), ShadowToast.getTextOfLatestToast())
        assertEquals("", lock.binding.verifyEt.getContent())
        lock.binding.verifyEt.setText("2580")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }
}
