/*
 * Connects a WebDAV backend to BaseCloudFragment by supplying the cloud API instance and its type.
 * Its login opens a login dialog, and that dialog's callback dispatches a LoginAction to the view
 * model with this API, the dialog's result and the host activity.
 */
package com.allero.timenote.business.cloud.fragment

import android.os.Bundle
import android.view.View
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2Type
import com.allero.cloud.assets2.webdav.WebdavV2
import com.allero.timenote.business.cloud.dialog.CloudLoginDialogFragment

class WebdavFragment : BaseCloudFragment() {

    companion object {
        const val TAG = "WebdavFragment"

    }

    /**
     * One instance per fragment, and cloudApi always returns it, so any state it holds lasts
     * for the fragment's lifetime.
     */
    private val webdavV2 =
        WebdavV2()

    /**
     * A new dialog is assigned to loginDialog on each call, and its callback is attached before
     * show, so the dispatch uses the current cloudApi.
     */
    override fun login() {
        loginDialog = CloudLoginDialogFragment()
        loginDialog.setLoginClickCallback {
            viewModel.dispatch(LoginAction(cloudApi, it, requireActivity()))
        }
        loginDialog.show(requireActivity().supportFragmentManager, "login")
    }

    override val cloudApi: CloudV2Api
        get() = webdavV2

    override val cloudType: CloudV2Type
        get() = CloudV2Type.Webdav

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
