/*
 * Covers three rules the screens depend on. UserManager.checkVipAndJump stops a guest or a non-VIP
 * user and starts a screen for each, and lets a VIP through. HttpManager's Retrofit client adds
 * headers to each request. AssetPathUtil names, copies and translates asset paths. The header test
 * points the client at a MockWebServer through the timenote.server system property and gives the
 * package a non-release signature before making a call.
 */
package com.allero.timenote

import android.app.Activity
import android.content.pm.Signature
import com.allero.timenote.business.charge.LightChaserActivity
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.WechatLoginActivity
import com.allero.timenote.business.login.network.LoginApi
import com.allero.timenote.network.HttpManager
import com.allero.timenote.user.UserInfo
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.FileUtil
import com.allero.timenote.utils.PackageUtil
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The rules that the screens rest on: the VIP gate, the server's headers and the asset paths. */
@RunWith(RobolectricTestRunner::class)
class SharedBaseRulesTest {

    @Test
    fun theVipGateSendsAGuestToSignInAndAPlainUserToTheShopAndLetsAVipThrough() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sets the user (or signs out for null), runs the gate and returns whether it passed along
        // with the class of the activity it started. nextStartedActivity removes the intent it
        // returns, so each call sees only its own start, and a passing VIP gives null.
        fun gate(user: UserInfo?): Pair<Boolean, String?> {
            if (user == null) UserManager.loginOut() else UserManager.setUser(user)
            val passed = UserManager.checkVipAndJump(activity)
            return passed to shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(false to WechatLoginActivity::class.java.name, gate(null))
        // A userId with no vipType is a signed-in user who is not a VIP.
        assertEquals(false to LightChaserActivity::class.java.name, gate(UserInfo().apply { userId = 7 }))
        assertEquals(true to null, gate(UserInfo().apply { userId = 7; vipType = UserInfo.YEAR_VIP }))
    }

    @Test
    fun requestsToTheServerCarryTheAppVersionAndNoSignFromAnotherSignature() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        server.start()
        // Points the client at the mock server's root URL.
        System.setProperty("timenote.server", server.url("/").toString())
        // an installed app always has a signing certificate; this one is not the release key
        shadowOf(NoteApp.instance.packageManager).getInternalMutablePackageInfo(NoteApp.instance.packageName)
            .signatures = arrayOf(Signature("0a0b0c"))
        // The call's result is ignored; only the request the server received is checked.
        runBlocking { HttpManager.retrofit.create(LoginApi::class.java).loginWechatByCode("c").firstOrNull() }
        val request = server.takeRequest()
        assertEquals("/account/loginByCode?code=c", request.path)
        // The header is compared as text, hence the "" + version.
        assertEquals("" + PackageUtil.version, request.getHeader("version"))
        // With a certificate other than the release key, no sign header is sent.
        assertNull(request.getHeader("sign"))
        server.shutdown()
    }

    @Test
    fun assetsAreNamedByTheirChecksumInTheirTypeFolderAndTravelAsProtocolPaths() {
        val source = File(NoteApp.instance.cacheDir, "photo.2.jpg").apply { writeText("picture") }
        // The source name has an inner dot, and the copy still ends in .jpg, so only the last
        // extension is kept.
        val copy = AssetPathUtil.copyImage(source.path)
        assertTrue(copy.startsWith(AssetPathUtil.getImage()))
        assertTrue(copy.endsWith(".jpg") && File(copy).readText() == "picture")
        // Copying the same content again gives the same path, because the name comes from the
        // checksum of the content.
        assertEquals(copy, AssetPathUtil.copyImage(source.path))

        val protocol = AssetPathUtil.getAssetsProtocolPath(copy)
        assertTrue(AssetPathUtil.isAssetPath(protocol))
        // A plain file path is not an asset path; only the form from getAssetsProtocolPath is.
        assertFalse(AssetPathUtil.isAssetPath(copy))
        assertEquals(copy, AssetPathUtil.getRealPath(protocol))
        assertEquals(copy, AssetPathUtil.getLocalPathByName(File(copy).name))
        assertTrue(AssetPathUtil.getImage().startsWith(FileUtil.getAssetsDir(NoteApp.instance)))
    }
}
