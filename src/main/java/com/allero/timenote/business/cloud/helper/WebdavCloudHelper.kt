/*
 * Shows a dialog that collects WebDAV login details. When the user confirms, it dispatches a login
 * action holding a new WebDAV cloud instance and the dialog's config to the screen's view model.
 * The dialog is kept in a field so that dismiss can close it later.
 */
package com.allero.timenote.business.cloud.helper

import com.allero.cloud.asset3.CloudV3Factory
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.dialog.CloudLoginDialogFragment

class WebdavCloudHelper {

    var loginDialog: CloudLoginDialogFragment? = null
    fun launch(selectCloudActivity: SelectCloudActivity) {
        // Each launch replaces the stored dialog, so dismiss closes only the most recently shown
        // one.
        loginDialog = CloudLoginDialogFragment()
        loginDialog?.let {
            // The callback receives the config built by the dialog, so the entered details reach
            // the login action directly.
            it.loginClickCallback = { loginConfigInfo: LoginConfigInfo ->
                selectCloudActivity.viewModel.dispatch(CloudAction.LoginAction(CloudV3Factory.create(selectCloudActivity.applicationContext, CloudV3Type.Webdav),
                    loginConfigInfo, selectCloudActivity))
            }
            it.show(selectCloudActivity.supportFragmentManager, "login")
        }
    }

    public fun dismiss(){
        loginDialog?.dismiss()
    }
}
