/*
 * Picks a deleter from the current CloudV3Manager.cloud: LocalDelete for a LocalVirtualCloudV3,
 * otherwise CloudDelete.
 */
package com.allero.cloud.assets2.delete

import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.asset3.local.LocalVirtualCloudV3

class DeleteFactory {
    /**
     * The cloud is read on each call, so a later cloud change affects the next deleter returned.
     */
    fun getDeleter(): DeleteApi {
        val cloudV3 = CloudV3Manager.cloud
        return if (cloudV3 is LocalVirtualCloudV3) {
            LocalDelete()
        } else {
            CloudDelete()
        }
    }
}
