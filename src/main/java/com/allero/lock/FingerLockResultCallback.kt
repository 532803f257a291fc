package com.allero.lock

/**
 * What a fingerprint lock reports to its screen. errorType is FingerLock.ERROR_UNAVAILABLE (no
 * sensor, no enrolled finger, or the sensor gave up) or FingerLock.ERROR_NOT_RECOGNIZED.
 */
interface FingerLockResultCallback {
    fun onFingerLockReady()

    fun onFingerLockScanning(invalidKey: Boolean)

    fun onFingerLockAuthenticationSucceeded()

    fun onFingerLockError(errorType: Int, e: Exception?)
}
