/*
 * Turns login actions into WeChat authorization calls and backend requests, and reports the
 * outcomes as one-shot events. dispatch routes each LoginAction to a handler. The WeChat handlers
 * get an authorization code from WechatManager.login, then send it in viewModelScope through a
 * Retrofit LoginApi flow. A response with non-null data is stored via UserManager.setUser before
 * the matching LoginEvent is emitted on viewEvents.
 */
package com.allero.timenote.business.login.viewmodel

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.action.LoginAction
import com.allero.timenote.business.login.event.LoginEvent
import com.allero.timenote.business.login.network.LoginApi
import com.allero.timenote.business.wechat.WechatManager
import com.allero.timenote.network.HttpManager
import com.allero.wechatlogin.WechatApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel(), DispatcherApi<LoginAction> {

    /**
     * It has no replay or buffer, so an event emitted while nothing collects viewEvents is lost;
     * the UI must be collecting before it dispatches an action.
     */
    private val _viewEvents = MutableSharedFlow<LoginEvent>()

    val viewEvents: SharedFlow<LoginEvent> = _viewEvents.asSharedFlow()

    /**
     * Each handler returns at once and reports its result later through viewEvents.
     */
    override fun dispatch(action: LoginAction) {
        when (action) {
            is LoginAction.InitWechatAction -> initWechat(action.activity)
            is LoginAction.LoginWechatAction -> loginWechat()
            is LoginAction.UpdateUserAction -> updateUserInfo()
        }
    }

    /**
     * Authorizes with WeChat again and sends the new code with the current user's id to refresh
     * the stored profile. UserManager.userInfo and its userId must be set, or the !! throws inside
     * the WeChat success callback. Failures here are only logged, and no failure event is emitted.
     */
    fun updateUserInfo() {
        WechatManager.login({ result ->
            val userId = UserManager.userInfo!!.userId!!
            val code = result["code"]!!
            // Launched in viewModelScope, so the request is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch {
                HttpManager.retrofit.create(LoginApi::class.java)
                    .updateUserInfo(userId, code.toString()).catch {
                        Log.d(TAG, "update userinfo failed: ${it.message}")
                    }
                    .collect {
                        // A response without data counts as a failure and ends this item without
                        // updating the user or emitting anything.
                        if (it.data == null) {
                            Log.d(TAG, "login failed cased userinfo is null")
                            return@collect
                        }
                        // The user is stored before the event is emitted, so collectors that read
                        // UserManager see the new info.
                        UserManager.setUser(it.data!!)
                        _viewEvents.emit(LoginEvent.UpdateInfoSuccess(it.data!!))
                    }
            }
        }, { errorCode, errorMsg ->

        })
    }

    fun initWechat(activity: Activity) {
        val params = mutableMapOf<String, Any>()
        // The WeChat app id is passed under the app_id_key entry.
        params["app_id_key"] = "YOUR_WECHAT_APP_ID"
        WechatApi().init(activity, params, { }, { errorCode, errorMsg -> })
    }

    /**
     * Exchanges a WeChat authorization code for a logged-in user. Unlike updateUserInfo, both
     * network errors and WeChat-side errors emit LoginWechatFailed, with -1 as the code for
     * network exceptions.
     */
    private fun loginWechat() {
        WechatManager.login({ result ->
            Log.d("LoginActivity", "login success = $result")
            viewModelScope.launch {
                HttpManager.retrofit.create(LoginApi::class.java)
                    .loginWechatByCode(result["code"].toString()).catch {
                        _viewEvents.emit(LoginEvent.LoginWechatFailed(-1, it.message.toString()))
                    }
                    .collect {
                        if (it.data == null) {
                            Log.d(TAG, "login failed cased userinfo is null")
                            return@collect
                        }
                        UserManager.setUser(it.data!!)
                        _viewEvents.emit(LoginEvent.LoginWechatSuccess(it.data!!))
                    }
            }
        }, { errorCode, errorMsg ->
            Log.d("LoginActivity", "errorCode = $errorCode, errorMsg = $errorMsg")
            // The error callback is not a coroutine, so the suspending emit needs a launch here.
            viewModelScope.launch {
                _viewEvents.emit(LoginEvent.LoginWechatFailed(errorCode, errorMsg))
            }
        })
    }

    companion object {
        const val TAG = "LoginViewModel"
        /**
         * The ViewModel is scoped to the activity, so callers passing the same activity share one
         * instance across its fragments and configuration changes.
         */
        fun getInstance(activity: FragmentActivity): LoginViewModel {
            return ViewModelProvider(activity).get(LoginViewModel::class.java)
        }
    }
}
