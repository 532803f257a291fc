/*
 * Supplies the OneDrive variant of the cloud screen by handing the base cloud fragment an
 * OnedriveV2 API and the Onedrive cloud type. Its login dispatches a Login action that carries
 * that type and the host activity to the view model.
 */
package com.allero.timenote.business.cloud.fragment

import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2Type
import com.allero.cloud.assets2.onedrive.OnedriveV2
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.viewmodel.CloudAction

class OneDriveFragment : BaseCloudFragment() {

    private val onedriveV2: OnedriveV2 = OnedriveV2();

    override fun login() {
        viewModel.dispatch(
            CloudAction.Login(
                cloudApi, LoginConfigInfo(cloudType = cloudType),
                requireActivity()
            )
        )
    }

    override val cloudApi: CloudV2Api
        get() = onedriveV2

    override val cloudType: CloudV2Type
        get() = CloudV2Type.Onedrive

    companion object{
        const val TAG = "OneDriveFragment"
    }
}
