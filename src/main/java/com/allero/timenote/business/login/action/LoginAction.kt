/*
 * Sealed login requests: a plain WeChat login, plus init and user-update requests that carry an
 * Activity.
 */
package com.allero.timenote.business.login.action

import android.app.Activity

sealed class LoginAction {
    object LoginWechatAction : LoginAction()
    data class InitWechatAction(var activity: Activity) : LoginAction()
    data class UpdateUserAction(var activity: Activity) : LoginAction()

}
