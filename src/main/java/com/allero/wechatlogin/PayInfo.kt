/*
 * Holds payment parameters that Gson fills from JSON. Every property is a nullable string that
 * stays null when its key is absent.
 */
package com.allero.wechatlogin

import com.google.gson.annotations.SerializedName

class PayInfo {
    /**
     * Gson reads and writes this property under the JSON key "package"; the other properties use
     * their own names as keys.
     */
    @SerializedName("package")
    var packageX: String? = null
    var appid: String? = null
    var sign: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null

    /**
     * Each value is wrapped in single quotes, and a null property prints as the text null, e.g.
     * appid='null'.
     */
    override fun toString(): String {
        return "PayInfo{" +
                "packageX='" + packageX + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}'
    }
}
