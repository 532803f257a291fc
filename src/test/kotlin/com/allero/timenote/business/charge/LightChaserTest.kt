/*
 * Signs in through LoginApi against TimeNoteServer, opens LightChaserActivity and waits until
 * ChargeViewModel has loaded the products. It then opens the charge sheet and taps pay. The test
 * checks that the four products appear in the server's order, and that the failed payment closes
 * the screen with a pay_failed toast while the user stays non-VIP with expiredTime 0.
 */
package com.allero.timenote.business.charge

import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.charge.fragment.ChargeBottomFragment
import com.allero.timenote.business.charge.viewmodel.ChargeViewModel
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.network.LoginApi
import com.allero.timenote.network.HttpManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TimeNoteServer

/** The VIP page against the replacement server: its products are listed, a purchase stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class LightChaserTest {
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun productsOfTheServerAreListedAndAPurchaseLeavesTheUserUnpaid() {
        TimeNoteServer.start()
        // An installed app always has a signing certificate; this one is not the release key.
        shadowOf(NoteApp.instance.packageManager).getInternalMutablePackageInfo(NoteApp.instance.packageName)
            .signatures = arrayOf(Signature("0a0b0c"))
        // The server must return a user here, because data!! fails on null and the page opens only
        // after the user is set.
        val signedIn = runBlocking { HttpManager.retrofit.create(LoginApi::class.java).loginWechatByCode("c1").first() }
        UserManager.setUser(signedIn.data!!)
        val activity = Robolectric.buildActivity(LightChaserActivity::class.java).setup().get()
        // products stays null until the server's list has arrived in the view model the activity
        // uses.
        waitFor { ChargeViewModel.getInstance(activity).products != null }

        activity.binding.chargeBtn.performClick()
        // One idle lets the fragment transaction commit, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("charge_dialog") as ChargeBottomFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // A RecyclerView creates row views only during layout, so childCount is filled once it is
        // measured and laid out in a 1080x2000 box.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Rows are read in child order, which here is the adapter's order.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString() }
        assertEquals(listOf("月度会员", "季度会员", "年度会员", "永久会员"), names)

        sheet.requireView().findViewById<View>(R.id.pay_btn).performClick()
        // A failed payment finishes the activity; waiting for that marks the end of the purchase
        // attempt.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // startsWith allows the toast to carry more text after the pay_failed message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.pay_failed)))
        assertFalse(UserManager.getUser()!!.isVip())
        assertEquals(0L, UserManager.getUser()!!.expiredTime)
    }
}
