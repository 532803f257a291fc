/*
 * Chooses where the app goes on launch: a privacy dialog on first run, then either straight to
 * MainActivity or to a LockActivity screen picked from stored preferences. onCreate reads the
 * first-use flag and calls either showPrivacyDialog or launchAppLock. launchAppLock clears that
 * flag and sets mIntent. It then opens MainActivity directly or starts LockActivity for a result.
 * onActivityResult then opens MainActivity or closes the task, depending on the lock screen's
 * result.
 */
package com.allero.timenote.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.allero.basework.util.LogUtil
import com.allero.basework.util.PreferenceHelper
import com.allero.lock.LockActivity
import com.allero.privacy.PrivacyDialogHelper
import com.allero.privacy.PrivacyPolicyDialog
import com.allero.timenote.NoteApplication
import com.allero.timenote.R
import com.umeng.commonsdk.UMConfigure
import kotlin.system.exitProcess

class LaunchActivity : AppCompatActivity() {
    companion object {
        private val TAG = LaunchActivity::class.java.simpleName
        const val KEY_FIRST_USE = "user_privacy_first"

    }

    /**
     * Set only in launchAppLock, so launchAppLock must have run before onActivityResult reads it.
     */
    private lateinit var mIntent: Intent

    /**
     * Stores false under KEY_FIRST_USE first, so later launches skip the privacy dialog and come
     * straight here.
     */
    private fun launchAppLock() {
        PreferenceHelper.put(applicationContext, KEY_FIRST_USE, false)
        //友盟初始化
        UMConfigure.init(applicationContext, UMConfigure.DEVICE_TYPE_PHONE, "")
        NoteApplication.instance.inBackground = false
        Log.i("LaunchActivity", "onCreate")

        mIntent =
                Intent(applicationContext, MainActivity::class.java)

        // The stored "key_lock" value (default 0) picks the path: 0 opens MainActivity at once, 1
        // asks for finger only, and 2 and 3 use the stored "key_pass_md5" hash.
        val lockManner =
                PreferenceHelper.get(this, "key_lock", 0) as Int
        when (lockManner) {
            0 -> {
                LogUtil.d(TAG, "DISABLE")
                startActivity(mIntent)
                finish()
            }
            else -> {
                LogUtil.d(TAG, "ENABLE")
                when (lockManner) {
                    1 -> {
                        LockActivity.startByOnlyFinger(this, 100)
                    }
                    2 -> {
                        // With no stored hash, case 2 falls back to a finger-only check instead of
                        // a PIN check.
                        val md5Pass = PreferenceHelper.get(this, "key_pass_md5", "") as String
                        if (md5Pass.isEmpty()) {
                            LockActivity.startByOnlyFinger(this, 100);
                        } else {
                            LockActivity.startByOnlyPin(this, md5Pass, 100)
                        }
                    }
                    3 -> {
                        val md5Pass = PreferenceHelper.get(this, "key_pass_md5", "") as String
                        if (md5Pass.isEmpty()) {
                            LockActivity.startByOnlyFinger(this, 100);
                        } else {
                            // Case 3 passes the hash to startByAll; like case 2, it uses
                            // finger-only when no hash is stored.
                            LockActivity.startByAll(this, md5Pass, 100)
                        }
                    }
                }
            }
        }
    }

    /**
     * The cancel button also calls launchAppLock, which clears the first-use flag.
     */
    private fun showPrivacyDialog() {
        val privacyDialog = PrivacyPolicyDialog(this)
        privacyDialog.setCancelClickListener {
            privacyDialog.dismiss()
            launchAppLock()
        }
        privacyDialog.setOkClickListener {
            privacyDialog.dismiss()
            // In the confirm dialog, its OK button reopens this privacy dialog, and its cancel
            // button ends the process.
            PrivacyDialogHelper.showConfirmDialog(
                this,
                getString(R.string.app_name),
                resultOkListener = DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    showPrivacyDialog()
                }, resultCancelListener = DialogInterface.OnClickListener { dialog, which ->
                    exitProcess(0)
                }

            )
        }
        privacyDialog.show()
    }


    /**
     * The request code is not checked, so any result returned to this activity is handled the same
     * way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //已经授权
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.d(TAG, "RESULT_OK")
            startActivity(mIntent)
            finish()
        }
        // A cancelled check closes every activity in this task; result codes other than OK and
        // CANCELED do nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            //用户取消验证
            LogUtil.d(TAG, "RESULT_CANCELED")
            finishAffinity()
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        // Defaults to true, so a fresh install shows the privacy dialog first.
        val first = PreferenceHelper.get(applicationContext, KEY_FIRST_USE, true) as Boolean
        if (first) {
            findViewById<FrameLayout>(R.id.root_frame_layout).setBackgroundResource(R.drawable.ic_loading_text)
            showPrivacyDialog()
        } else {
            launchAppLock()
        }
    }

}
