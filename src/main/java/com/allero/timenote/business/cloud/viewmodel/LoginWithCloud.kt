/*
 * Logs in through CloudV3Manager with the login config's parameters plus the calling activity, and
 * hands every status to a LoginCollector that saves the result and then calls next.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.app.Activity

import com.allero.cloud.asset3.CloudV3Manager
import com.allero.timenote.business.cloud.bean.LoginConfigInfo

/**
 * 通过云端登录
 */
internal suspend fun CloudViewModel.loginWithCloud(
    loginConfigInfo: LoginConfigInfo,
    activity: Activity,
    next: () -> Unit
) {
    val loginParam = loginConfigInfo.getLoginParam()
    loginParam["activity"] = activity
    CloudV3Manager.login(loginParam).collect(LoginCollector(loginConfigInfo, this, next))
}
