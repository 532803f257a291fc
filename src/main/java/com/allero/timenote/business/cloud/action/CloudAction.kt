/*
 * Defines the closed set of cloud operations as a sealed class. Data classes carry their inputs,
 * such as the API, the login config, the activity or the asset to restore, and objects stand for
 * operations that need no input.
 */
package com.allero.timenote.business.cloud.action

import android.app.Activity
import com.allero.cloud.asset3.CloudV3Api
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.business.cloud.bean.LoginConfigInfo

sealed class CloudAction {
    data class LoginAction(var cloudV3Api: CloudV3Api, var loginConfigInfo: LoginConfigInfo, var activity: Activity) : CloudAction()
    /**
     * The redirection field wraps any CloudAction, so one action can carry another nested inside
     * it.
     */
    data class LoginSilenceAction(val loginConfigInfo: LoginConfigInfo, var activity: Activity, var redirectionAction: LoginInRedirectionAction) : CloudAction()
    data class LoginInRedirectionAction(var cloudAction: CloudAction) : CloudAction()
    object ShowRestoreAction : CloudAction()

    object LoginOutAction : CloudAction()
    object BackupAction : CloudAction()
    data class RestoreAction(var assetV2Item: AssetV2Item) : CloudAction()

    object AutoSyncAction : CloudAction()


    object UpdateAllNoSyncAction : CloudAction()
}
