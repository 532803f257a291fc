/*
 * Lets the user pick a cloud storage backend and moves on once login succeeds. Each click handler
 * records its choice in cloudType and hands off to a helper that starts the login; Baidu and
 * WebDAV first pass a VIP check, while local does not. processEvents collects the view model's
 * events, showing a toast on failure and, on success, saving the chosen type, closing the WebDAV
 * dialog, opening SpecificCloudActivity and finishing. cloudType must be set before a success
 * event arrives.
 */
package com.allero.timenote.business.cloud.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.baidu.BaiduWebViewActivity
import com.allero.theme.R
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.event.CloudEvent
import com.allero.timenote.business.cloud.helper.BaiduCloudHelper
import com.allero.timenote.business.cloud.helper.LocalVirtualHelper
import com.allero.timenote.business.cloud.helper.OnedriveCloudHelper
import com.allero.timenote.business.cloud.helper.WebdavCloudHelper
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.databinding.ActivitySelectCloudBinding
import kotlinx.coroutines.launch

class SelectCloudActivity : BaseActivity() {
    lateinit var binding: ActivitySelectCloudBinding
    lateinit var viewModel: CloudViewModel
    private val baiduHelper = BaiduCloudHelper()
    val webdavHelper = WebdavCloudHelper()
    private val onedriveHelper = OnedriveCloudHelper()
    /**
     * Stays null until a row is tapped; the success branch force-unwraps it, so a success event
     * before any selection would throw.
     */
    var cloudType: CloudV3Type? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCloudBinding.inflate(layoutInflater)
        viewModel = CloudViewModel(NoteApp.instance)
        setContentView(binding.root)
        // Runs in onCreate, before any click handler can call baiduHelper.launch.
        baiduHelper.init(this)
        binding.baiduLayout.setOnClickListener {
            // When checkVipAndJump returns false the click ends here, so cloudType keeps its
            // earlier value.
            if (!UserManager.checkVipAndJump(this)) {
                return@setOnClickListener
            }
            cloudType = CloudV3Type.Baidu
            baiduHelper.launch(Intent(this, BaiduWebViewActivity::class.java))
        }
        binding.webdavPreference.setOnClickListener {
            if (!UserManager.checkVipAndJump(this)) {
                return@setOnClickListener
            }
            cloudType = CloudV3Type.Webdav
            webdavHelper.launch(this)
        }
        binding.localPreference.setOnClickListener {
            cloudType = CloudV3Type.Local
            LocalVirtualHelper().launch(this)
        }

        processEvents()
    }

    private fun processEvents() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.viewEvents.collect { cloudEvent ->
                when (cloudEvent) {
                    is CloudEvent.LoginFailedEvent -> {
                        Toast.makeText(this@SelectCloudActivity, "errorCode = ${cloudEvent.errorInfo.errorCode} errorMsg = ${cloudEvent.errorInfo.errorMsg}", Toast.LENGTH_LONG)
                            .show()
                    }
                        is CloudEvent.LoginSuccessEvent -> {
                        CloudProvider.setLastLoginType(cloudType!!)

                        // Only the WebDAV helper is dismissed; the Baidu and local choices leave
                        // this screen without a dismiss call.
                        if (cloudType == CloudV3Type.Webdav){
                            webdavHelper.dismiss()
                        }

                        startActivity(Intent(this@SelectCloudActivity, SpecificCloudActivity::class.java))
                        // Finishing removes this screen, so going back from the next screen does
                        // not return here.
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getNavigationColor(): Int {
        return getColor(R.color.color_background_pure)
    }

    override fun getStateBarColor(): Int {
        return getColor(R.color.color_background_pure)
    }

}
