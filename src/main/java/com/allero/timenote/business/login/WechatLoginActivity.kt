/*
 * Shows a WeChat login screen that needs the privacy terms accepted before login is sent to the
 * shared LoginViewModel. The checkbox starts from a stored agreement flag. Tapping login while
 * unchecked, or tapping the privacy area, opens PrivacyFragmentDialog, whose agree callback saves
 * the flag and ticks the box. Success events from the view model set RESULT_OK and close the
 * screen, failure events are ignored, and the just-see link closes the screen with no result set.
 */
package com.allero.timenote.business.login

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.SpUtil
import com.allero.timenote.business.login.action.LoginAction
import com.allero.timenote.business.login.event.LoginEvent
import com.allero.timenote.business.login.viewmodel.LoginViewModel
import com.allero.timenote.business.privacy.PrivacyFragmentDialog
import com.allero.timenote.databinding.ActivityWechatLoginBinding
import kotlinx.coroutines.launch

class WechatLoginActivity : AppCompatActivity() {

    companion object {
        const val IS_AGREE_PRIVACY = "is_agree_privacy"
    }

    lateinit var binding: ActivityWechatLoginBinding

    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = LoginViewModel.getInstance(this)
        binding = ActivityWechatLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        addUnderline(binding.privacyTv)
        addUnderline(binding.userLicenseTv)
        binding.loginBtn.setOnClickListener {
            if (!binding.privacyCb.isChecked) {
                showPrivacyDialog()
            } else {
                viewModel.dispatch(LoginAction.LoginWechatAction)
            }
        }
        binding.justSeeTv.setOnClickListener { finish() }

        // Restoring the saved flag lets a user who agreed once log in directly on later visits.
        binding.privacyCb.isChecked = SpUtil.getValue(IS_AGREE_PRIVACY, false)

        binding.privacyLayout.setOnClickListener {
            showPrivacyDialog()
        }
        initEvents()

    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyFragmentDialog()
        // Runs when the dialog reports agreement. It stores the choice so it survives restarts,
        // but it does not start login itself; the user must tap login again.
        dialog.agreeCallback = {
            SpUtil.setValue(IS_AGREE_PRIVACY, true)
            binding.privacyCb.isChecked = true
        }
        dialog.show(supportFragmentManager, "privacy")
    }

    private fun addUnderline(text: TextView) {
        val content = text.text.toString()
        val contentSpannable = SpannableString(content)
        // The underline covers the whole current text, from 0 to its length. With
        // SPAN_EXCLUSIVE_INCLUSIVE, text inserted later at the end would also be underlined.
        contentSpannable.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        text.text = contentSpannable
    }

    private fun initEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is LoginEvent.LoginWechatFailed -> {
                    }
                    is LoginEvent.LoginWechatSuccess -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> Unit
                }
            }
        }
    }
}
