/*
 * Runs a login on a CloudV2Api with parameters taken from a LoginConfigInfo, saves the config per
 * cloud type once the login succeeds, and reports the result through a success or a failure
 * callback. The login runs in GlobalScope on the default dispatcher, so it is not tied to any
 * screen's lifecycle. Logging out makes the given CloudV3Api the active cloud through
 * CloudV3Manager.
 */
package com.allero.timenote.business.cloud.helper

import android.app.Activity
import android.util.Log
import com.allero.cloud.asset3.CloudV3Api
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.CommonV2Callback
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LoginHelper {
    const val TAG = "LoginHelper"

    fun loginSilence(
        cloudV2Api: CloudV3Api
        , loginConfigInfo: LoginConfigInfo, activity: Activity,
        success: ((userInfo: CloudV2UserInfo?) -> Unit),
        failed: ((errorCode: Int, msg: String) -> Unit)
    ) {}

    fun login(
        cloudV2Api: CloudV2Api
        , loginConfigInfo: LoginConfigInfo, activity: Activity? = null,
        success: ((userInfo: CloudV2UserInfo) -> Unit),
        failed: ((errorCode: Int, msg: String) -> Unit)
    ) {
        // The activity goes into the parameter map under the key "activity" only when one is
        // given; otherwise the map holds only what the config supplies.
        loginConfigInfo.getLoginParam().let {
            if (activity != null) {
                it["activity"] = activity
            }
            GlobalScope.launch() {
                cloudV2Api.login(
                    it, object : CommonV2Callback<CloudV2UserInfo>() {
                        override fun onSuccess() {
                            // The config is stored before success runs, so a success handler can
                            // already read the saved login for this cloud type.
                            LoginConfigInfo.setLoginConfig(
                                loginConfigInfo.cloudType, loginConfigInfo
                            )
                            success(getData())//登陆成功,保存登录数
                        }

                        override fun onFailed(errorCode: Int, errorMsg: String) {
                            Log.d(
                                "CloudLoginDialogFragment",
                                "login onFailed errorCode = $errorCode errorMsg = $errorMsg"
                            )
                            // The API's error code and message are passed on unchanged, and no
                            // config is saved on this path.
                            failed(errorCode, errorMsg)
                        }
                    }
                )
            }
        }

    }

    fun restore(
        assetV2Item: AssetV2Item,
        commonV2Callback: CommonV2Callback<AssetV2Item>
    ) {
        Log.d("LoginHelper", "restore assetV2Item = $assetV2Item")
    }


    fun loginOut(cloudV3Api: CloudV3Api, cloudViewModel: CloudViewModel) {
        CloudV3Manager.switchCloud(cloudV3Api)
    }

}
