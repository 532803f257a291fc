/*
 * Runs the Baidu Pan cloud end to end against BaiduPanServer. A token comes from the same
 * code-for-token call the sign-in uses and is stored on BaiduHttpManager, and a cloud built by
 * CloudV3Factory then uploads, lists and downloads a file. Both tests call SpUtil.initSp before
 * starting the server, and stop() shuts the server down after each test, so every test starts with
 * a fresh one.
 */
package com.allero.cloud.asset3.baidu

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.allero.basework.util.SpUtil
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Factory
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.http.BaiduPanTokenInfo
import com.allero.timenote.utils.FileUtil
import com.baidu.pan.server.BaiduPanServer
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Baidu Pan cloud against the replacement server of stubs/. */
@RunWith(RobolectricTestRunner::class)
class BaiduPanV3Test {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * JUnit runs this after every test, failing ones included, so a started server is never
     * carried into the next test.
     */
    @After
    fun stop() = BaiduPanServer.stop()

    @Test
    fun uploadGoesInPartsAndDownloadGivesItBack() = runBlocking {
        SpUtil.initSp(app)
        BaiduPanServer.start()
        // The sign-in's code-for-token call, as the app makes it after the OAuth page.
        val token = BaiduHttpManager.retrofit.create(BaiduHttpApi::class.java).getBaiduAccessToken("code").first()
        BaiduHttpManager.accessToken = (token.data as BaiduPanTokenInfo).access_token
        val pan = CloudV3Factory.create(app, CloudV3Type.Baidu)
        // A fixed seed gives the same 9 MiB on every run; at 4 MiB per part that is 4 + 4 + 1, so
        // three parts.
        val data = Random(9).nextBytes(9 * 1024 * 1024)
        val file = File(FileUtil.getAssetsDir(app), "clip.mp4").apply { writeBytes(data) }

        // first() takes only the first value the flow emits, so the upload must already be Done by
        // its first emission.
        assertTrue(pan.upload(AssetV2Item.convert(file)).first() is CloudStatus.Done<*>)
        // 9 MiB went up as three parts of at most 4 MiB.
        assertEquals(listOf("0", "1", "2"), File(FileUtil.getSplitDir(app)).list()!!.sorted())

        val listed = (pan.list("assets").first() as CloudStatus.Done<*>).data as List<*>
        val item = listed.single() as AssetV2Item
        // The download target is set on the listed item, and the comparison reads the bytes back
        // from that same path.
        item.localPath = File(app.cacheDir, "back.mp4").path
        assertTrue(pan.download(item).first() is CloudStatus.Done<*>)
        assertArrayEquals(data, File(item.localPath).readBytes())
    }

    @Test
    fun aTokenThatExpiresAgainIsRefreshedAgain() = runBlocking {
        SpUtil.initSp(app)
        BaiduPanServer.start()
        val pan = CloudV3Factory.create(app, CloudV3Type.Baidu)
        // Expiring the token twice shows that the refresh works again after one refresh has
        // already run; each list call must still end Done.
        repeat(2) {
            BaiduHttpManager.accessToken = "expired"
            assertTrue(pan.list("assets").first() is CloudStatus.Done<*>)
        }
    }
}
