/*
 * Maps a Baidu user-info response onto the app's generic cloud user record: netdisk_name becomes
 * username, baidu_name becomes email, and avatar_url and vip_type become avatar and vipType.
 */
package com.allero.cloud.assets2.baidu.convert

import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.Convert
import com.allero.cloud.assets2.baidu.resp.BaiduUserInfo

class BaiduUserConvert : Convert<BaiduUserInfo, CloudV2UserInfo> {

    override fun convert(source: BaiduUserInfo): CloudV2UserInfo {
        val res = CloudV2UserInfo()
        res.username = source.netdisk_name
        res.email = source.baidu_name
        res.avatar = source.avatar_url
        res.vipType = source.vip_type
        return res
    }
}
