/*
 * Screen that unlocks with a fingerprint. It creates a FingerLockManager for the key name lock,
 * starts scanning when the library reports it is ready, and finishes with RESULT_OK on a
 * successful match. Scanning updates and errors are only logged and leave the screen open. The
 * caller therefore sees RESULT_OK only after a match, and leaving any other way returns the
 * default RESULT_CANCELED.
 */
package com.allero.timenote.business.password

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.allero.lock.FingerLock
import com.allero.lock.FingerLockManager
import com.allero.lock.FingerLockResultCallback
import com.allero.timenote.databinding.ActivityPasswordFingerBinding

class LockFingerActivity : AppCompatActivity(), FingerLockResultCallback {
    companion object {

        const val KEY_NAME = "lock"

        const val TAG = "PasswordFingerActivity"

    }

    lateinit var binding: ActivityPasswordFingerBinding

    lateinit var fingerLockManager: FingerLockManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordFingerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //初始化指纹
        fingerLockManager = FingerLock.initialize(this, KEY_NAME)

    }

    override fun onFingerLockReady() {
        // Scanning starts only from this callback, not from onCreate.
        fingerLockManager.start()
    }

    override fun onFingerLockScanning(invalidKey: Boolean) {
        Log.d(TAG, "onFingerLockScanning invalidKey = $invalidKey")

    }

    override fun onFingerLockAuthenticationSucceeded() {
        Log.d(TAG, "onFingerLockAuthenticationSucceeded")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFingerLockError(errorType: Int, e: Exception?) {
        Log.d(TAG, "onFingerLockError errorType = $errorType  exception = $e")

    }
}
