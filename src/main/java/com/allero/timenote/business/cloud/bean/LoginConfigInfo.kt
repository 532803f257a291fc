/*
 * Saves, loads and clears one login configuration per cloud type as JSON in shared preferences.
 * The key is built from the cloud type's string form plus the "_config" suffix. A stored empty
 * string means no configuration, so clearing and loading agree on that state. It also turns the
 * saved credentials into a parameter map for login.
 */
package com.allero.timenote.business.cloud.bean

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.allero.basework.util.SpUtil
import com.allero.cloud.assets2.CloudV3Type

/**
 * @desc 远程配置
 */
class LoginConfigInfo constructor(
        var userName: String = "",
        var email: String = "",
        var password: String = "",
        var loginUrl: String = "",
        var rootPath: String = "",
        var loginTime: Long = -1,
        var backTime: Long = -1,
        var   restoreTime: Long = -1,
        var cloudType: CloudV3Type
) {

    companion object {
        const val TAG = "LoginConfigInfo"
        private const val CONFIG_SUFFIX = "_config"
        /**
         * Returns null when nothing is stored or the entry was cleared.
         */
        fun getLoginConfigInfo(cloudType: CloudV3Type): LoginConfigInfo? {

            var value = SpUtil.getValue("${cloudType}$CONFIG_SUFFIX", "")
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            var info = Gson().fromJson<LoginConfigInfo>(value, LoginConfigInfo::class.java)
            // Sets the cloud type to the requested one, so the result always matches the key it
            // was read from.
            info.cloudType = cloudType
            return info
        }

        fun clearLoginInfo(cloudType: CloudV3Type){
            SpUtil.setValue("$cloudType$CONFIG_SUFFIX","")
        }

        fun setLoginConfig(cloudType: CloudV3Type, loginInfo: LoginConfigInfo) {
            Log.d(TAG, "key = ${cloudType}$CONFIG_SUFFIX")
            SpUtil.setValue("${cloudType}$CONFIG_SUFFIX", Gson().toJson(loginInfo), true)
        }
    }

    /**
     * Builds a new map on each call from the current fields, and adds a fixed "timeNote/"
     * application value.
     */
    fun getLoginParam(): HashMap<String, Any> {
        var map = HashMap<String, Any>()
        map["username"] = userName;
        map["password"] = password
        map["url"] = loginUrl
        map["application"] = "timeNote/"
        return map
    }

    override fun toString(): String {
        return "LoginConfigInfo(userName='$userName', email='$email', password='$password', loginUrl='$loginUrl', rootPath='$rootPath', loginTime=$loginTime, backTime=$backTime, restoreTime=$restoreTime, cloudType=$cloudType)"
    }


}
