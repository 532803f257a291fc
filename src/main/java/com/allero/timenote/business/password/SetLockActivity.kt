/*
 * Settings screen for the app lock: a switch row turns the lock on or off, and further rows change
 * the lock type or the number password. Turning the lock on opens a type picker. The picker either
 * launches a fingerprint activity through the result launcher or opens a number-password dialog,
 * and each path writes the chosen type into LockPrefUtil. refreshPasswordType reads
 * LockPrefUtil.lockType back and rebuilds row visibility and the subtitle, so it must run after
 * every change to the stored type.
 */
package com.allero.timenote.business.password

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.password.fragment.LockTypeDialogFragment
import com.allero.timenote.business.password.fragment.PassWordDialogState
import com.allero.timenote.business.password.fragment.PasswordNumberDialogFragment
import com.allero.timenote.databinding.ActivitySetPassowrdBinding

class SetLockActivity : BaseActivity() {

    companion object{
        const val TAG = "SetPasswordActivity"
    }
    lateinit var binding: ActivitySetPassowrdBinding
    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the result API requires. Only an OK result stores FINGER, so a cancelled
     * fingerprint setup leaves the type unchanged.
     */
    var fingerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                LockPrefUtil.lockType = LockType.FINGER
                refreshPasswordType()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPassowrdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.openPreference.setOnClickListener {
            // With no lock set, the switch opens the type picker instead of changing state. It
            // shows as checked only after a type is stored and the screen refreshes.
            if (LockPrefUtil.lockType == LockType.NOT_DEF) {
                showPasswordTypeDialog()
            } else {
                LockPrefUtil.lockType = LockType.NOT_DEF
                refreshPasswordType()
            }
        }
        binding.changePasswordPreference.setOnClickListener {
            // This row is visible only in the NUMBER state, and confirming stores NUMBER again, so
            // the shown state needs no refresh afterwards.
            showPasswordNumberDialog {
            }
        }

        binding.changePasswordTypePreference.setOnClickListener {
            showPasswordTypeDialog()
        }
        refreshPasswordType()

    }

    private fun showPasswordTypeDialog() {
        LockTypeDialogFragment().apply {
            onFingerClickListener = View.OnClickListener { startFingerActivity() }
            onNumberClickListener = View.OnClickListener {
                showPasswordNumberDialog(
                    {
                        refreshPasswordType()
                    })
            }
        }.show(supportFragmentManager, "password")
    }

    /**
     * Confirming the new password stores it together with the NUMBER type. The caller's callback
     * is handed over unchanged as the dialog's dismiss callback.
     */
    private fun showPasswordNumberDialog( callback:()->Unit) {
        PasswordNumberDialogFragment.getInstance(state = PassWordDialogState.NEW_PASSWORD_STATE).apply {
            passwordConfirmCallback = { it ->
                LockPrefUtil.lockType = LockType.NUMBER
                LockPrefUtil.password = it
            }
            dismissCallback = callback
        }.show(supportFragmentManager, "number")
    }

    private fun startFingerActivity() {
        fingerLauncher.launch(Intent(this, LockFingerActivity::class.java))
    }

    private fun hideAllView() {
        binding.changePasswordTypePreference.visibility = View.GONE
        binding.changePasswordPreference.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
        binding.openPreference.setSubtitleVisibility(View.GONE)
    }

    fun refreshPasswordType() {
        // Every optional view is hidden first so each state starts from the same baseline. For
        // example, NUMBER then shows both change rows, while FINGER shows only the change-type
        // row.
        hideAllView()

        binding.openPreference.isChecked = !(LockPrefUtil.lockType == LockType.NOT_DEF)
        when (LockPrefUtil.lockType) {
            LockType.NOT_DEF -> Log.d(TAG, "not set password")
            else -> {
                Log.d(TAG, "password type = ${LockPrefUtil.lockType}")
                binding.openPreference.setSubtitleVisibility(View.VISIBLE)
                when (LockPrefUtil.lockType) {
                    LockType.NUMBER -> showPasswordNumber()
                    LockType.FINGER -> showPasswordFinger()
                    else -> {

                    }
                }
            }
        }
    }

    private fun showPasswordFinger() {
        binding.changePasswordTypePreference.visibility = View.VISIBLE
        binding.openPreference.setSubtitle(
            getString(R.string.current_password_type) + getString(R.string.finger))
    }

    private fun showPasswordNumber() {
        binding.changePasswordTypePreference.visibility = View.VISIBLE
        binding.changePasswordPreference.visibility = View.VISIBLE
        binding.openPreference.setSubtitle(
            getString(R.string.current_password_type) + getString(R.string.number))
    }


}
