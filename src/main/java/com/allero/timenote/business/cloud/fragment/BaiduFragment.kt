/*
 * Runs the Baidu cloud-drive sign-in for the cloud settings screen. login opens a web view
 * activity, and the launcher registered in onViewCreated receives the authorization code it
 * returns. The code is exchanged for an access token and a refresh token, which go to
 * BaiduHttpManager before a Login intent is sent to the shared view model. The same BaiduPanV2
 * instance is both the cloudApi passed with that intent and the value the base class reads.
 */
package com.allero.timenote.business.cloud.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2Type
import com.allero.cloud.assets2.baidu.BaiduPanV2
import com.allero.cloud.assets2.baidu.BaiduWebViewActivity
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.http.BaiduPanTokenInfo
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.viewmodel.CloudIntent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import O000OO00O00OOO0O0OO.NetworkModule

class BaiduFragment : BaseCloudFragment() {

    companion object {
        const val TAG = "BaiduFragment"
    }

    /**
     * Assigned only by getBaiduCode, so calling login before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    private val baiduPanV2 = BaiduPanV2()

    /**
     * Runs at construction, so the drive client is set up with the application context before any
     * view exists.
     */
    init {
        baiduPanV2.init(NoteApp.appContext(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaiduCode()
    }


    private fun getBaiduCode() {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    // A missing extra makes toString produce the text "null", which is still sent
                    // to the token exchange.
                    val code = data.getStringExtra("code").toString()
                    //获取到code值
                    Log.d(TAG, "code = $code")
                    lifecycleScope.launch {
                        // Exchange the authorization code for access and refresh tokens
                        val tokenInfo = try {
                            // first() takes only the first value the flow emits.
                            val load = NetworkModule.provider.create(BaiduHttpApi::class.java)
                                .getBaiduAccessToken(code).first()
                            // A payload that is not BaiduPanTokenInfo becomes null and is handled
                            // as a failed login.
                            load.data as? BaiduPanTokenInfo
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling lifecycleScope stops the coroutine
                            // instead of being logged as a failed exchange.
                            throw e
                        } catch (e: Exception) {
                            Log.e(TAG, "token exchange failed", e)
                            null
                        }
                        if (tokenInfo == null) {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.baidu_pan_login_failed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return@launch
                        }
                        // Both tokens are stored before the Login intent is dispatched, so the
                        // login step can use them.
                        BaiduHttpManager
                            .setAccessToken(tokenInfo.access_token)
                        BaiduHttpManager
                            .setRefreshToken(tokenInfo.refresh_token)
                        viewModel.dispatch(
                            CloudIntent.Login(
                                cloudApi,
                                LoginConfigInfo(cloudType = CloudV2Type.Baidu),
                                requireActivity()
                            )
                        )
                    }
                }
            } else {
                // Any result other than RESULT_OK, such as the user backing out of the web view,
                // shows the same failure message.
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.baidu_pan_login_failed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        }
    }

    override val cloudApi: CloudV2Api get() = baiduPanV2

    override val cloudType get() = CloudV2Type.Baidu

    override fun login() {
        // The result comes back through the callback registered in getBaiduCode.
        launcher.launch(Intent(requireActivity(), BaiduWebViewActivity::class.java))
    }

}
