/*
 * Runs platform fingerprint scans and reports their outcome through FingerLockResultCallback.
 * start cancels any scan still running, keeps a fresh CancellationSignal in cancel and passes it
 * to authenticate. Success or a final error clears cancel, and stop cancels the scan through that
 * same field.
 */
package com.allero.lock

import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal

/**
 * Runs one fingerprint scan at a time for the screen that asked for it; keyName names the lock.
 */
@Suppress("DEPRECATION")
class FingerLockManager internal constructor(
    private val fingerprintManager: FingerprintManager?,
    private val callback: FingerLockResultCallback,
    val keyName: String
) {
    private var cancel: CancellationSignal? = null

    /**
     * Needs all three; a null service counts as unavailable.
     */
    fun isAvailable() = fingerprintManager != null && fingerprintManager.isHardwareDetected &&
            fingerprintManager.hasEnrolledFingerprints()

    fun start() {
        if (!isAvailable()) {
            callback.onFingerLockError(FingerLock.ERROR_UNAVAILABLE, Exception("fingerprint is not available"))
            return
        }
        stop()
        val signal = CancellationSignal()
        cancel = signal
        fingerprintManager!!.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                cancel = null
                callback.onFingerLockAuthenticationSucceeded()
            }

            // A mismatch leaves the scan running, so cancel stays set.
            override fun onAuthenticationFailed() =
                callback.onFingerLockError(FingerLock.ERROR_NOT_RECOGNIZED, Exception("fingerprint not recognized"))

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                // An error from a scan that stop or a later start has already replaced is dropped,
                // so a cancelled scan's error is not reported.
                if (cancel !== signal) return
                cancel = null
                callback.onFingerLockError(FingerLock.ERROR_UNAVAILABLE, Exception("$errorCode: $errString"))
            }
        }, null)
        callback.onFingerLockScanning(false)
    }

    fun stop() {
        cancel?.cancel()
        cancel = null
    }
}
