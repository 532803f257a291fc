/*
 * Saves and restores one signed-in user per cloud type as Gson JSON under the type's string form
 * followed by "_user_info". get returns null for an empty stored text, which is what clear writes;
 * a new instance has vipType -1.
 */
package com.allero.cloud.assets2

import android.text.TextUtils
import com.allero.basework.util.SpUtil
import com.google.gson.Gson

/**
 * The user signed in to a cloud, kept as JSON in the preferences under "<type>_user_info".
 */
class CloudV2UserInfo(
    var name: String = "",
    var avatar: String = "",
    var username: String = "",
    var email: String = "",
    var vipType: Int = -1
) {
    fun save(type: CloudV3Type) {
        SpUtil.setValue("${type}$SUFFIX", Gson().toJson(this))
    }

    companion object {
        private const val SUFFIX = "_user_info"

        fun get(type: CloudV3Type): CloudV2UserInfo? {
            val value = SpUtil.getValue("${type}$SUFFIX", "")
            return if (TextUtils.isEmpty(value)) null else Gson().fromJson(value, CloudV2UserInfo::class.java)
        }

        fun clear(type: CloudV3Type) {
            SpUtil.setValue("${type}$SUFFIX", "")
        }
    }
}
