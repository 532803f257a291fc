package com.allero.lock

import android.app.Activity
import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.os.Looper

/**
 * The app's fingerprint lock over the platform's fingerprint service.
 */
object FingerLock {
    const val ERROR_UNAVAILABLE = 0
    const val ERROR_NOT_RECOGNIZED = 1

    /**
     * The answer comes on the next main-loop pass, so the caller has the returned manager before
     * onFingerLockReady asks it to start.
     */
    @JvmStatic
    fun <T> initialize(activity: T, keyName: String): FingerLockManager
            where T : Activity, T : FingerLockResultCallback {
        val manager = FingerLockManager(
            activity.getSystemService(FingerprintManager::class.java), activity, keyName
        )
        Handler(Looper.getMainLooper()).post {
            if (manager.isAvailable()) activity.onFingerLockReady()
            else activity.onFingerLockError(ERROR_UNAVAILABLE, Exception("no fingerprint sensor or no enrolled fingerprint"))
        }
        return manager
    }
}
