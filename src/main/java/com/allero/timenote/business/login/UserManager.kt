/*
 * Holds the logged-in user in memory, backed by a JSON copy in SpUtil storage under one key, and
 * passes login and logout changes to registered LoginCallback listeners. getUser reloads from
 * storage when the in-memory value is null. setUser and save write the user back and fire
 * onLoginIn. loginOut clears both copies and fires onLoginOut. checkVipAndJump gates VIP-only
 * features behind login and VIP status.
 */
package com.allero.timenote.business.login

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.allero.basework.util.SpUtil
import com.allero.timenote.R
import com.allero.timenote.user.UserInfo
import com.allero.timenote.utils.IntentUtil

object UserManager {
    private const val USER_INFO_KEY = "user_info_key"

    var userInfo: UserInfo? = null
    fun getUser(): UserInfo? {
        return if (userInfo != null) {
            userInfo
        } else {
            // An empty stored string means no user, since loginOut writes it and it is also the
            // default. The result then stays null, and the next call reads storage again.
            val userInfoJson = SpUtil.getValue(USER_INFO_KEY, "")
            userInfo = if (userInfoJson!!.isEmpty()) {
                null
            } else {
                Gson().fromJson(userInfoJson, UserInfo::class.java)
            }
            userInfo
        }
    }

    fun setUser(userInfo: UserInfo) {
        UserManager.userInfo = userInfo
        val json = Gson().toJson(userInfo)
        SpUtil.setValue(USER_INFO_KEY, json)
        notifyLoginCallbacks(userInfo)
    }


    fun save() {
        // The user comes from getUser, so a user kept only in storage is loaded before it is
        // written back. Callbacks fire only when a user exists.
        val json = Gson().toJson(getUser())
        SpUtil.setValue(USER_INFO_KEY, json)
        if (getUser() != null) {
            notifyLoginCallbacks(getUser()!!)
        }
    }

    /**
     * Listeners are called in registration order. A listener registered twice is called twice, and
     * each remove call drops only one registration.
     */
    private val loginCallBacks = mutableListOf<LoginCallback>()
    fun registerLoginCallback(loginCallback: LoginCallback) {
        loginCallBacks.add(loginCallback)
    }

    fun unregisterLoginCallback(loginCallback: LoginCallback) {
        loginCallBacks.remove(loginCallback)
    }

    fun notifyLoginCallbacks(userInfo: UserInfo) {
        for (loginCallBack in loginCallBacks) {
            loginCallBack.onLoginIn(userInfo)
        }
    }


    fun loginOut() {
        userInfo = null
        SpUtil.setValue(USER_INFO_KEY, "")
        notifyLoginOutCallback()
    }

    fun notifyLoginOutCallback() {
        for (loginCallBack in loginCallBacks) {
            loginCallBack.onLoginOut()
        }
    }

    /**
     * 判断是否是vip 否则跳转到充值界面
     */
    fun checkVipAndJump(activity: Activity): Boolean {
        // Reads the field directly rather than through getUser, so it relies on an earlier getUser
        // or setUser call having loaded the user.
        if (userInfo == null) {
            Toast.makeText(activity, activity.getString(R.string.need_login_to_user), Toast.LENGTH_SHORT).show()
            activity.startActivity(
                Intent(
                    activity,
                    WechatLoginActivity::class.java
                )
            )
            return false
        } else if (!userInfo!!.isVip()) {
            Toast.makeText(activity, activity.getString(R.string.need_vip_to_use), Toast.LENGTH_SHORT)
                .show()
            IntentUtil.goChargeActivity(activity)
            return false
        }
        // Both refusal branches return false after redirecting, so true means the caller may go
        // on.
        return true
    }
}
