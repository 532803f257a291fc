/*
 * Connects the shared cloud screen to a WebDAV backend through one WebdavV2 instance and reports
 * CloudV3Type.Webdav. Its login creates a CloudLoginDialogFragment, stores it in the inherited
 * loginDialog field and shows it on the activity's fragment manager under the tag "login".
 */
package com.allero.timenote.business.cloud.fragment.cloud

import android.os.Bundle
import android.view.View
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.webdav.WebdavV2
import com.allero.timenote.business.cloud.dialog.CloudLoginDialogFragment

class WebdavFragment : BaseCloudFragment() {

    companion object {
        const val TAG = "WebdavFragment"
    }

    override val cloudApi: CloudV2Api
        get() = webdavV2

    override val cloudType: CloudV3Type
        get() = CloudV3Type.Webdav

    private val webdavV2 = WebdavV2()

    override fun login() {
        loginDialog = CloudLoginDialogFragment()
        loginDialog.setLoginClickCallback {
        }
        loginDialog.show(requireActivity().supportFragmentManager, "login")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
