/*
 * Consumes the status flow of a cloud login. On Done it stores the login config and the returned
 * user info under the config's cloud type, reports success to the view model, marks it logged in
 * and then calls next. On Error it reports the code and message as a failure, and other statuses
 * are ignored.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.timenote.business.cloud.bean.LoginConfigInfo

import kotlinx.coroutines.flow.FlowCollector

internal class LoginCollector(
    private val loginConfigInfo: LoginConfigInfo,
    private val model: CloudViewModel,
    private val next: () -> Unit
) : FlowCollector<CloudStatus> {

    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                LoginConfigInfo.setLoginConfig(loginConfigInfo.cloudType, loginConfigInfo)
                // The cast throws if Done carries anything other than a CloudV2UserInfo.
                val info = value.data as CloudV2UserInfo
                info.save(loginConfigInfo.cloudType)
                model.emitLoginSuccess(info)
                model.isLogin = true
                // next runs only after isLogin is set, so the follow-up step sees the logged-in
                // state.
                next()
            }

            is CloudStatus.Error -> {
                model.emitLoginFailed(value.errorCode, value.errorMsg)
            }

            else -> {}
        }
    }

}
