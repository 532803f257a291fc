/*
 * Runs a bottom-sheet keypad for numeric passwords as a small state machine. getInstance puts the
 * expected password, the starting PassWordDialogState name and an only-verify flag into the
 * arguments, and onViewCreated reads them back. Each completed entry in verifyEt is handled by the
 * current state, a local variable that the input listener captures and moves from VERIFY to NEW to
 * CONFIRM. notifyState retitles the sheet after every move, and the field is cleared between
 * steps. A successful run hands the password to passwordConfirmCallback and dismisses the sheet,
 * and every dismissal runs dismissCallback from onDismiss.
 */
package com.allero.timenote.business.password.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentPasswordNumberDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

/**
 * Instances should come from getInstance, which always fills the arguments
 * that onViewCreated reads with !!.
 */
class PasswordNumberDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentPasswordNumberDialogBinding

    /**
     * Receives the verified password when onlyVerify is set, or else the new password once it has
     * been entered twice alike; when null, success only dismisses the sheet.
     */
    var passwordConfirmCallback: ((password: String) -> Unit)? = null


    /**
     * Holds the first entry taken in NEW_PASSWORD_STATE; CONFIRM_PASSWORD_STATE compares the
     * second entry with it.
     */
    var newPassStr: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasswordNumberDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.findViewById<ImageView>(R.id.close_iv).setOnClickListener { dismiss() }

        // valueOf throws for a name that is not in the enum, and getInstance always stores a valid
        // name. As a local var captured by the listener, the state carries over between entries
        // only while this view exists.
        var state: PassWordDialogState =
            PassWordDialogState.valueOf(arguments!!.getString(STATE)!!)


        binding.verifyEt.addInputCompleteListener {
            val onlyVerify = arguments!!.getBoolean(ONLY_VERIFY, false)
            val password = arguments!!.getString(PASSWORD, "not_define")
            when (state) {
                PassWordDialogState.VERIFY_PASSWORD_STATE -> {
                    if (arguments != null) {
                        // On a mismatch a toast is shown and the state stays VERIFY, so the next
                        // complete entry is checked again against the same password.
                        if (binding.verifyEt.getContent() != password) {
                            Toast.makeText(
                                context, getString(R.string.password_verify_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@addInputCompleteListener
                        }
                    }
                    // With onlyVerify the flow ends here and the new-password steps are skipped.
                    if (onlyVerify) {
                        passwordConfirmCallback?.invoke(binding.verifyEt.getContent())
                        dismiss()
                        return@addInputCompleteListener
                    }
                    // Clearing the field after the retitle lets the user type the new password
                    // into the same field.
                    state = PassWordDialogState.NEW_PASSWORD_STATE
                    notifyState(state)
                    binding.verifyEt.clearContent()
                }

                PassWordDialogState.NEW_PASSWORD_STATE -> {
                    newPassStr = binding.verifyEt.getContent()
                    state = PassWordDialogState.CONFIRM_PASSWORD_STATE
                    notifyState(state)
                    binding.verifyEt.clearContent()
                }

                PassWordDialogState.CONFIRM_PASSWORD_STATE -> {
                    // A mismatch keeps newPassStr and the CONFIRM state, so only the confirmation
                    // is retried; for example, a new "1234" followed by "1243" shows the toast and
                    // waits for another entry.
                    if (binding.verifyEt.getContent() == newPassStr) {
                        passwordConfirmCallback?.invoke(binding.verifyEt.getContent())
                        dismiss()
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.confirm_password_invalid),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                else -> {
                    //empty
                }
            }
        }
        // Sets the title for the starting state before any entry arrives.
        notifyState(state)
    }

    private fun notifyState(state: PassWordDialogState) {
        Log.d(TAG, "notifyState = $state")
        // Any state other than these three leaves the title unchanged.
        when (state) {
            PassWordDialogState.VERIFY_PASSWORD_STATE -> binding.titleTv.text =
                (getString(R.string.verify_number_password))

            PassWordDialogState.NEW_PASSWORD_STATE -> binding.titleTv.text =
                (getString(R.string.input_new_password))

            PassWordDialogState.CONFIRM_PASSWORD_STATE -> binding.titleTv.text =
                (getString(R.string.confirm_password))

            else -> {
                //empty
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.d(TAG, "onCancel")
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d(TAG, "dismiss")
        // Runs on every dismissal, including the one after a successful confirm, so callers see
        // dismissCallback after passwordConfirmCallback.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "PasswordNumberDialogFragment"
        const val STATE = "start_state"
        const val PASSWORD = "password"
        const val ONLY_VERIFY = "only_verify"

        /**
         * With the defaults the sheet opens at NEW_PASSWORD_STATE and asks for a new password
         * twice; for example, getInstance("1234", VERIFY_PASSWORD_STATE, true) accepts one entry
         * of "1234", passes it on and closes.
         */
        fun getInstance(
            password: String = "",
            state: PassWordDialogState = PassWordDialogState.NEW_PASSWORD_STATE,
            onlyVerify: Boolean = false,
        ): PasswordNumberDialogFragment {
            return PasswordNumberDialogFragment().apply {
                arguments = bundleOf()
                arguments?.putString(PASSWORD, password)
                arguments?.putString(STATE, state.name)
                arguments?.putBoolean(ONLY_VERIFY, onlyVerify)
            }
        }
    }



}
