/*
 * Receives a Baidu authorization code from a started activity, trades it for access and refresh
 * tokens over HTTP, then asks the cloud selection screen's view model to log in to the Baidu
 * cloud. The tokens go into shared fields on BaiduHttpManager before the login action is
 * dispatched. init must run first, while the activity may still register result callbacks (before
 * it is started); launch only fires the intent through the launcher that init registered.
 */
package com.allero.timenote.business.cloud.helper

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.asset3.CloudV3Factory
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.network.HttpManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BaiduCloudHelper {
    /**
     * Set only by init; calling launch before init throws UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    fun init(activity: SelectCloudActivity) {
        launcher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    Toast.makeText(
                        activity,
                        activity.getString(com.allero.timenote.R.string.baidu_pan_login_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@registerForActivityResult
                }

                // A result with no data intent ends silently, with no toast and no login.
                result.data?.let {
                    val code: String =
                        it.getStringExtra("code").toString()
                    Log.d("BaiduFragment", "code received")
                    // Exchange the authorization code for tokens, then log in to the Baidu cloud
                    activity.lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
                        Log.e("BaiduFragment", "token request failed", e)
                        // Catches anything thrown inside the coroutine, such as a network error or
                        // a response without data hitting the !! below, and shows the same failure
                        // toast as a rejected result.
                        Toast.makeText(
                            activity,
                            activity.getString(com.allero.timenote.R.string.baidu_pan_login_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }) {
                        // first() suspends until the flow emits once, then stops collecting, so
                        // only one token response is used.
                        HttpManager
                            .retrofit
                            .create(BaiduHttpApi::class.java)
                            .getBaiduAccessToken(code).first().data!!.let { data ->
                                BaiduHttpManager.accessToken = data.access_token
                                BaiduHttpManager.refreshToken = data.refresh_token

                                // Dispatched only after both tokens are stored, so the login
                                // starts with the new tokens already in place.
                                activity.viewModel.dispatch(
                                    CloudAction.LoginAction(
                                        CloudV3Factory.create(activity.applicationContext, CloudV3Type.Baidu),
                                        LoginConfigInfo(cloudType = CloudV3Type.Baidu),
                                        activity
                                    )
                                )
                            }
                    }
                }
            }
    }

    fun launch(intent: Intent) {
        launcher.launch(intent)
    }

}
