/*
 * Handles Baidu Pan sign-in for the cloud screen: when the view is created it registers a result
 * callback, and login() uses it to start BaiduWebViewActivity. On an OK result, the returned
 * "code" extra is exchanged for tokens in a coroutine on the fragment's lifecycle scope. The
 * access and refresh tokens are then written to the shared BaiduHttpManager fields. The base class
 * reaches the Baidu API object and its type through the two overridden properties.
 */
package com.allero.timenote.business.cloud.fragment.cloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.baidu.BaiduPanV2
import com.allero.cloud.assets2.baidu.BaiduWebViewActivity
import com.allero.cloud.assets2.baidu.http.BaiduHttpApi
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.cloud.assets2.baidu.http.BaiduPanTokenInfo
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.network.HttpManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BaiduFragment :BaseCloudFragment(){
    companion object{
        const val TAG = "BaiduFragment"
    }

    /**
     * Assigned only in getBaiduCode from onViewCreated, so login() before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    private val baiduPanV2= BaiduPanV2().also { it.init(NoteApp.instance, null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBaiduCode()
    }

    private fun getBaiduCode(){
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 处理返回结果
            if (it.resultCode != Activity.RESULT_OK) {
                Toast.makeText(requireActivity(), getString(R.string.baidu_pan_login_failed), Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            it.data?.let { intent ->
                val code = intent.getStringExtra("code").toString()
                Log.d(TAG, "code = $code")

                lifecycleScope.launch {
                    try {
                        HttpManager.retrofit.create(BaiduHttpApi::class.java).getBaiduAccessToken(code).first().also { payload->
                            BaiduHttpManager.accessToken = (payload.data as BaiduPanTokenInfo).access_token
                            BaiduHttpManager.refreshToken = (payload.data as BaiduPanTokenInfo).refresh_token
                        }
                    } catch (e: Exception) {
                        // Rethrowing cancellation lets the coroutine stop quietly when the
                        // lifecycle scope ends, instead of showing a failure toast.
                        if (e is CancellationException) throw e
                        Log.e(TAG, "token request failed", e)
                        Toast.makeText(requireActivity(), getString(R.string.baidu_pan_login_failed), Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }

    }

    override fun login() {

        launcher.launch(Intent(requireActivity(), BaiduWebViewActivity::class.java))
    }

    override val cloudApi: CloudV2Api get() = baiduPanV2
    override val cloudType: CloudV3Type get() = CloudV3Type.Baidu
}
