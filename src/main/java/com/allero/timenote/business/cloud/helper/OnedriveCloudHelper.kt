/*
 * Starts OneDrive setup by creating a new OnedriveV2 and initializing it with the application
 * context rather than the activity, together with an inline result callback.
 */
package com.allero.timenote.business.cloud.helper

import com.allero.cloud.assets2.CommonV2Callback
import com.allero.cloud.assets2.onedrive.OnedriveV2
import com.allero.timenote.business.cloud.activity.SelectCloudActivity

class OnedriveCloudHelper {

    fun launch(activity: SelectCloudActivity) {
        OnedriveV2().init(
            activity.applicationContext,
            object : CommonV2Callback<Any>() {
                override fun onSuccess() {
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {

                }
            })
    }
}
