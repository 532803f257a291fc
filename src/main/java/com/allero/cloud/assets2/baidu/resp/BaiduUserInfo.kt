/*
 * Carries a user-info reply: names, avatar URL, uk id, VIP type and errno/errmsg.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduUserInfo(
    val avatar_url: String,
    val baidu_name: String,
    val errmsg: String,
    val errno: Int,
    val netdisk_name: String,
    val request_id: String,
    val uk: Long,
    val vip_type: Int
)
