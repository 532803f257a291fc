package com.allero.timenote.business.cloud

import android.os.Looper
import com.allero.cloud.asset3.local.LocalVirtualCloudV3
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.main.MainActivity
import com.allero.timenote.utils.AppGlobalPref
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's start backs up to the cloud used before, and does nothing without one. */
@RunWith(RobolectricTestRunner::class)
class BackupAtStartTest {
    private fun backups() = LocalVirtualCloudV3.cloudDir.listFiles { f -> f.name.startsWith("note") }.orEmpty().size

    /** Starts the main screen and lets it run for [millis] or until [done]. */
    private fun start(millis: Long, done: () -> Boolean = { false }) {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun startBacksUpOnlyWhenACloudWasUsedBefore() {
        AppGlobalPref.allowCTA()
        start(3_000)
        assertEquals(0, backups())

        // what signing in to the Downloads cloud left behind
        LoginConfigInfo.setLoginConfig(CloudV3Type.Local, LoginConfigInfo(cloudType = CloudV3Type.Local))
        CloudProvider.setLastLoginType(CloudV3Type.Local)
        start(30_000) { backups() > 0 }
        assertEquals(1, backups())
    }
}
