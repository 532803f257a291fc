/*
 * Holds a user's profile and membership fields, where vipType is one of the companion codes used
 * to tell members from normal users.
 */
package com.allero.timenote.user

import com.allero.timenote.NoteApp
import com.allero.timenote.R

class UserInfo {

    var avatarUrl: String? = null
    var userId: Long? = null

    var vipType: Int = 0

    var unionId: String? = null
    var nickname: String? = null
    var wxOpenId: String? = null
    var registerTime: Long? = null
    var expiredTime: Long = 0

    companion object {
        const val NORMAL = 0
        const val MONTH_VIP = 1
        const val SEASON_VIP = 2
        const val YEAR_VIP = 3
        const val FOREVER_VIP = 4
    }

    /**
     * Any positive code counts, so MONTH_VIP through FOREVER_VIP return true and NORMAL returns
     * false.
     */
    fun isVip(): Boolean {
        return vipType > 0
    }

    /**
     * vipType is used as an index into the string array, so the array needs an entry for every
     * code; a code past its end throws.
     */
    fun getVipDesc(): String {
        return NoteApp.instance.resources.getStringArray(R.array.vip_desc_array)[vipType]
    }

    override fun toString(): String {
        return "UserInfo(avatarUrl=$avatarUrl, userId=$userId, vipType=$vipType, unionId=$unionId, nickname=$nickname, wxOpenId=$wxOpenId, registerTime=$registerTime, expiredTime=$expiredTime)"
    }

}
