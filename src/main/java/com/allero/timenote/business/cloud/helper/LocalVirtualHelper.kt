/*
 * Starts a login to the local cloud type with no user input, by dispatching a login action to the
 * screen's view model. The action holds a fresh Local cloud instance built from the application
 * context and a config that only sets the cloud type.
 */
package com.allero.timenote.business.cloud.helper

import com.allero.cloud.asset3.CloudV3Factory
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo

class LocalVirtualHelper {
    fun launch(activity: SelectCloudActivity) {
        activity.let {
            activity.viewModel.dispatch(
                CloudAction.LoginAction(
                    CloudV3Factory.create(activity.applicationContext, CloudV3Type.Local),
                    LoginConfigInfo(cloudType = CloudV3Type.Local),
                    activity
                )
            )        }
    }

    fun registerLaunch() {

    }

}
