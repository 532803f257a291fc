/*
 * Shows a bottom sheet that collects an account, a password and a server URL, and keeps the sign
 * button enabled only while both account and password are non-empty. A click turns the fields into
 * a WebDAV LoginConfigInfo and passes it to loginClickCallback, so the host must set that callback
 * before the user taps sign. The dialog does not log in by itself.
 */
package com.allero.timenote.business.cloud.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.R
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.databinding.FragmentCloudLoginDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class CloudLoginDialogFragment  : BaseBottomSheetDialogFragment(){
    companion object{
        const val TAG = "CloudLoginDialogFragment"
    }
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentCloudLoginDialogBinding

    /**
     * Receives the built config. While it is null, a valid click builds the config and then drops
     * it.
     */
    var loginClickCallback: ((LoginConfigInfo) -> Unit)? = null

    lateinit var viewModel: CloudViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to container,
        // leaving that to the dialog host.
        binding = FragmentCloudLoginDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looked up against the host activity, so the dialog shares the instance that screen uses.
        viewModel = CloudViewModel.getInstance(requireActivity())

        binding.accountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            // Rechecks the button after every edit, so clearing either field disables it again.
            override fun afterTextChanged(e: Editable?) {
                isLoginEnable()
            }
        })

        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(e: Editable?) {
                isLoginEnable()
            }
        })

        binding.signBtn.setOnClickListener{
            login()
        }
        // Sets the starting state before any typing, so empty fields open with the button
        // disabled.
        isLoginEnable()
    }

    /**
     * Repeats the emptiness checks with toasts as a guard in case the click arrives while a field
     * is empty. The URL is passed on as typed, including when it is empty.
     */
    private fun login(){
        val password = binding.passwordEt.text.toString()
        val account = binding.accountEt.text.toString()
        val url = binding.urlEt.text.toString()
        if (account.isEmpty()){
            Toast.makeText(
                requireActivity(),
                getString(R.string.account_cannot_null),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (password.isEmpty()){
            Toast.makeText(
                requireActivity(),
                getString(R.string.password_cannot_null),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The account fills both userName and email, the root folder is always "timeNote", and the
        // positional argument is the current time in milliseconds.
        LoginConfigInfo(
            userName = account,
            email = account,
            password = password,
            loginUrl =url,
            rootPath = "timeNote",
            System.currentTimeMillis(),
            cloudType = CloudV3Type.Webdav
        ).also { loginClickCallback?.invoke(it) }

    }

    /**
     * Returns nothing and only sets the button state: for example, account "a" and password ""
     * give false.
     */
    private fun isLoginEnable(){
        val password = binding.passwordEt.text.toString()
        val account = binding.accountEt.text.toString()
        binding.signBtn.isEnabled = password.isNotEmpty() && account.isNotEmpty()
    }
}
