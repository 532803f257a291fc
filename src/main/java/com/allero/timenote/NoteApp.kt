/*
 * Application subclass that sets up global services in a fixed order when the process starts and
 * exposes itself through a static instance. onCreate sets up the repositories, MMKV, asset paths,
 * preferences and dark mode, the WebView image cache, the crash handler and the lock-screen hook.
 * Foreground and background are reported separately. onTrimMemory with TRIM_MEMORY_UI_HIDDEN
 * reports going to the background. Each activity resume hands AppForegroundUtil.triggerForeground
 * a runnable that reopens LaunchActivity when a lock is set. appInnerJump, while true, stops the
 * background report.
 */
package com.allero.timenote

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.StrictMode
import android.util.Log
import com.allero.asr.ASRInitCallback
import com.allero.asr.ASRManager
import com.allero.asr.BaiduASR
import com.allero.basework.util.SpUtil
import com.allero.cloud.database.CloudRepositoryManager
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.business.launch.LaunchActivity
import com.allero.timenote.business.password.LockPrefUtil
import com.allero.timenote.business.password.LockType
import com.allero.timenote.business.setting.darkmode.DarkModeHelper
import com.allero.timenote.crash.CrashHandler
import com.allero.timenote.utils.AppForegroundUtil
import com.allero.timenote.utils.AppGlobalPref
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.DefaultLifecycleCallbackImpl
import com.allero.timenote.utils.FileUtil
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.tencent.mmkv.MMKV
import java.io.File
import ren.yale.android.cachewebviewlib.CacheType
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig

class NoteApp : Application() ,ComponentCallbacks2{

    var map: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * While true, onTrimMemory returns early and triggerBackground is not called.
     */
    var appInnerJump:Boolean = false

    companion object {
        const val TAG: String = "NoteApp"
        /**
         * Assigned at the start of onCreate; reading it before Application.onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: NoteApp

    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )
        NoteRepositoryManager.initRepo(this)
        CloudRepositoryManager.initRepo(this)
        MMKV.initialize(this);
        AssetPathUtil.initBasePath(FileUtil.getAssetsDir(this))
        // SpUtil must be initialized before the dark-mode lookup below reads from it. With no
        // stored value, dark mode stays off, as the settings show.
        SpUtil.initSp(this)
        DarkModeHelper.applyDarkMode(
            SpUtil.getValue(
                "dark_mode_key",
                DarkModeHelper.ALWAYS_CLOSE
            )
        )
        initWebCache()
        instance = this;
        initCrashHandle()
        initLifecycleListener()
        // Analytics and speech recognition start only when AppGlobalPref.isCtaNotAllow() is false.
        initAfterCTA()
    }


    private fun initASR() {
        // 百度语音识别
        ASRManager.getInstance().init(BaiduASR(), this, object : ASRInitCallback {
            override fun onSuccess() {
                Log.d(TAG, "ASRManager init success")
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                Log.d(TAG, "ASRManager init failed errorCode = $errorCode errorMsg = $errorMsg")
            }
        })
    }

    private fun initAppCenter() {
        AppCenter.start(
            this,
            "YOUR_APPCENTER_APP_SECRET",
            Analytics::class.java,
            Crashes::class.java
        )
    }

    fun initAfterCTA() {
        if (!AppGlobalPref.isCtaNotAllow()) {
            initAppCenter()
            initASR()
        }
    }

    private fun initLifecycleListener() {
        registerActivityLifecycleCallbacks(object : DefaultLifecycleCallbackImpl() {
            override fun onActivityResumed(activity: Activity) {
                // NOT_DEF means no lock is configured, so a resume then does nothing.
                val lockType = LockPrefUtil.lockType
                if (lockType == LockType.NOT_DEF) {
                    return
                }
                val app = this@NoteApp
                // Back in the foreground with a lock set: open the launch screen, skipping the ad
                AppForegroundUtil.triggerForeground(Runnable {
                    val launchIntent = Intent(app.applicationContext, LaunchActivity::class.java)
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launchIntent.putExtra("jump_ad_key", true)
                    app.startActivity(launchIntent)
                })
            }
        })
    }

    private fun initCrashHandle() {
        // Replaces the default handler for every thread, so any uncaught exception in the process
        // reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }

    private fun initWebCache() {
        val builder: WebViewCacheInterceptor.Builder =
            WebViewCacheInterceptor.Builder(this)
        // The lambda decides for each URL; here it returns true only for URLs that begin with
        // "file".
        builder.setResourceInterceptor {
            Log.i("==-=-=-=-=-=-", it)
            it.startsWith("file")
        }
        val cacheExtensionConfig = CacheExtensionConfig()
        cacheExtensionConfig.addExtension("jpg").addExtension("png").addExtension("JPG")
            .addExtension("PNG")
        // Cache limit is 1024 * 1024 * 512 bytes, which is 512 MiB, kept in webview_cache under
        // the external cache dir; the connect and read timeouts are 20 seconds each.
        builder.setCacheExtensionConfig(cacheExtensionConfig)
            .setCachePath(File(externalCacheDir, "webview_cache"))
            .setCacheSize(1024L * 1024 * 512)
            .setConnectTimeoutSecond(20)
            .setReadTimeoutSecond(20)
            .setCacheType(CacheType.NORMAL)
        WebViewCacheInterceptorInst.getInstance().init(builder)
    }


    /**
     * The platform calls this at several levels; only TRIM_MEMORY_UI_HIDDEN, sent when all of the
     * app's UI is hidden, counts as going to the background.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if(appInnerJump){
            return
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppForegroundUtil.triggerBackground()
        }
    }


}
