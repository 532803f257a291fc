/*
 * Callback contract: one method is told the user info on login, the other runs on logout.
 */
package com.allero.timenote.business.login

import com.allero.timenote.user.UserInfo

interface LoginCallback {

    /**
     * 登陆成功回调
     */
    fun onLoginIn(userInfo: UserInfo)

    /**
     * 退出登陆
     */
    fun onLoginOut()
}
