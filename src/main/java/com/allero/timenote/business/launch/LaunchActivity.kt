/*
 * Entry screen that gates startup: a non-cancelable privacy dialog until consent is stored, then
 * an optional number or fingerprint lock screen through lockLauncher, then startAppLogic, which
 * opens either the main screen or an ad launch screen. A lock result of RESULT_OK continues; any
 * other lock result, or dismissing the privacy dialog, closes the whole task with finishAffinity.
 */
package com.allero.timenote.business.launch

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.allero.basework.BaseActivity
import com.allero.tencentad.TencentAdLaunchActivity
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.main.MainActivity
import com.allero.timenote.business.password.LockFingerActivity
import com.allero.timenote.business.password.LockPasswordActivity
import com.allero.timenote.business.password.LockPrefUtil
import com.allero.timenote.business.password.LockType
import com.allero.timenote.business.privacy.PrivacyFragmentDialog
import com.allero.timenote.utils.AppGlobalPref

import ren.yale.android.cachewebviewlib.utils.NetUtils

class LaunchActivity : BaseActivity() {
    companion object {
        const val TAG = "LaunchActivity"
        const val LOCK_JUMP = "jump_ad_key"
    }


    /**
     * Registered in a property initializer so it happens during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    var lockLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    startAppLogic()
                }
                else -> {
                    finishAffinity()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_launch)

        // Once the user agrees, the callback stores consent, runs the post-consent app init and
        // calls startAppLogic directly; the return keeps the lock check below from also running.
        if (AppGlobalPref.isCtaNotAllow()) {
            PrivacyFragmentDialog().apply {
                isCancelable = false
                agreeCallback = {
                    AppGlobalPref.allowCTA()
                    NoteApp.instance.initAfterCTA()
                    startAppLogic()
                }
                dismissCallback = {
                    finishAffinity()
                }
            }.show(supportFragmentManager, "privacy")
            return
        }


        // Any lock type other than NUMBER or FINGER goes straight on without a lock screen.
        when (LockPrefUtil.lockType) {
            LockType.NUMBER -> {
                lockLauncher.launch(Intent(this, LockPasswordActivity::class.java))
            }
            LockType.FINGER -> {
                lockLauncher.launch(Intent(this, LockFingerActivity::class.java))
            }
            else -> {
                startAppLogic()
            }
        }
    }

    private fun startAppLogic() {
        // Checked in order: offline, a VIP user (a null user counts as not VIP), or a true extra
        // under the same key as LOCK_JUMP each open MainActivity; only otherwise is the ad screen
        // started.
        if (!NetUtils.isConnected(baseContext)) {
            Log.d(TAG, "not connected")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (UserManager.getUser()?.isVip() == true) {
            Log.d(TAG, "vip jump")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (intent.getBooleanExtra("jump_ad_key", false)) {
            Log.d(TAG, "jump ad")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            Log.d(TAG, "start ad")
            // Every branch finishes this activity afterwards; the ad activity gets this package
            // name and MainActivity's class name as extras.
            val intent = Intent(this, TencentAdLaunchActivity::class.java).apply {
                putExtra("app_id_key", "YOUR_TENCENT_AD_APP_ID")
                putExtra("launch_key", "YOUR_TENCENT_AD_LAUNCH_POS_ID")
                putExtra("enter_package_key", packageName)
                putExtra("launch_name", "\u8bb0\u5f55\u7f8e\u597d\u65f6\u5149")
                putExtra("enter_activity_key", MainActivity::class.java.name)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun isPortrait(): Boolean {
        return false
    }
}
