/*
 * Holds the token fields returned by the token endpoints; Gson matches each property name directly
 * to its JSON key.
 */
package com.allero.cloud.assets2.baidu.http

class BaiduPanTokenInfo(
    var expires_in: Long,
    var refresh_token: String,
    var access_token: String,
    var session_secret: String,
    var scope: String
) {
    override fun toString(): String {
        return "BaiduPanTokenInfo(expires_in=$expires_in, refresh_token='$refresh_token', access_token='$access_token', session_secret='$session_secret', scope='$scope')"
    }
}
