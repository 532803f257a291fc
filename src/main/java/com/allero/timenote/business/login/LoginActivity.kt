/*
 * Shows a login screen with a WeChat button and passes its taps to a shared LoginViewModel as
 * actions. onCreate gets the view model, sends an init action carrying this activity, wires the
 * button, then starts collecting view events. A success event returns RESULT_OK to the caller and
 * closes the screen, while a failure event is only logged.
 */
package com.allero.timenote.business.login

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allero.timenote.business.login.action.LoginAction
import com.allero.timenote.business.login.event.LoginEvent
import com.allero.timenote.business.login.viewmodel.LoginViewModel
import com.allero.timenote.databinding.ActivityLoginBinding
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    companion object {
        const val TAG = "LoginActivity"
    }

    lateinit var binding: ActivityLoginBinding

    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        viewModel = LoginViewModel.getInstance(this)
        setContentView(binding.root)
        viewModel.dispatch(LoginAction.InitWechatAction(this))
        binding.wechatIv.setOnClickListener {
            viewModel.dispatch(LoginAction.LoginWechatAction)
        }

        initEvents()


    }

    private fun initEvents() {
        // Collection runs in the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed and cannot finish a dead screen.
        lifecycleScope.launch {
            viewModel.viewEvents.collect() {
                when (it) {
                    is LoginEvent.LoginWechatFailed -> {
                        Log.d(TAG, "LoginWechatFailed errorCode ")
                    }
                    is LoginEvent.LoginWechatSuccess -> {
                        Log.d(TAG, "LoginWechatSuccess")
                        // RESULT_OK tells a caller that started this screen for a result that
                        // login completed.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> Unit
                }
            }
        }
    }
}
