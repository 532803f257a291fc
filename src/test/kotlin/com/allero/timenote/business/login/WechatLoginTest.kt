/*
 * Presses the login button on WechatLoginActivity with the agreement flag preset and WechatManager
 * initialised. It expects exactly one LoginWechatFailed event, no signed-in user, and the screen
 * still open. Events are gathered by a collector launched in the activity's lifecycleScope, so
 * collection lasts only while that scope is alive.
 */
package com.allero.timenote.business.login

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.SpUtil
import com.allero.timenote.NoteApp
import com.allero.timenote.business.login.event.LoginEvent
import com.allero.timenote.business.login.viewmodel.LoginViewModel
import com.allero.timenote.business.wechat.WechatManager
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in with WeChat where no WeChat app is installed. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {
    @Test
    fun signInWithoutTheWechatAppFailsAndLeavesNoUser() {
        // Set before the activity is built, so the screen starts with the flag already true.
        SpUtil.setValue(WechatLoginActivity.IS_AGREE_PRIVACY, true)
        WechatManager.init(NoteApp.instance)
        val activity = Robolectric.buildActivity(WechatLoginActivity::class.java).setup().get()
        val events = mutableListOf<LoginEvent>()
        // Started before the click so that it is already collecting when the failure event is
        // sent.
        activity.lifecycleScope.launch { LoginViewModel.getInstance(activity).viewEvents.collect { events += it } }

        activity.binding.loginBtn.performClick()
        // Runs the work posted by the click and delivers the resulting event to the collector.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, events.size)
        assertTrue(events[0] is LoginEvent.LoginWechatFailed)
        assertNull(UserManager.getUser())
        assertFalse(activity.isFinishing)
    }
}
