/*
 * Connects the shared cloud screen from BaseCloudFragment to OneDrive: cloudApi returns one
 * OnedriveV2 instance created with the fragment, and cloudType reports Onedrive.
 */
package com.allero.timenote.business.cloud.fragment.cloud

import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.onedrive.OnedriveV2

class OneDriveFragment : BaseCloudFragment() {

    companion object {
        const val TAG = "OneDriveFragment"
    }

    override val cloudApi: CloudV2Api
        get() = onedriveV2

    override val cloudType: CloudV3Type
        get() = CloudV3Type.Onedrive

    private val onedriveV2 = OnedriveV2()

    override fun login() {
    }

}
