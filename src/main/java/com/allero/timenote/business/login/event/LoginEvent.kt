/*
 * Sealed login outcomes: both successes carry the returned UserInfo, while a failure carries an
 * error code and message.
 */
package com.allero.timenote.business.login.event

import com.allero.timenote.user.UserInfo

sealed class LoginEvent {
    data class LoginWechatSuccess(var userInfo: UserInfo) : LoginEvent()
    data class UpdateInfoSuccess(var userInfo: UserInfo) : LoginEvent()
    data class LoginWechatFailed(var errorCode: Int, var errorMsg: String) : LoginEvent()
}
