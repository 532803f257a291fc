/*
 * Creates one CloudV3Api per CloudV3Type and caches it, so repeated create calls return the same
 * instance. Map exposes the live cache map itself.
 */
package com.allero.cloud.asset3

import android.content.Context
import com.allero.cloud.asset3.baidu.BaiduPanV3
import com.allero.cloud.asset3.local.LocalVirtualCloudV3
import com.allero.cloud.asset3.webdav.WebdavV3
import com.allero.cloud.assets2.CloudV3Type

object CloudV3Factory {
    const val TAG = "CloudV2Factory"
    private val map: HashMap<CloudV3Type, CloudV3Api> = HashMap()

    val Map: HashMap<CloudV3Type, CloudV3Api>
        get() = map

    fun create(context: Context, cloudV2Type: CloudV3Type): CloudV3Api {
        if (map.containsKey(cloudV2Type)) {
            return map[cloudV2Type]!!
        }
        // Webdav and Baidu get their own classes; every other type gets the local virtual cloud.
        val cloudV2Api: CloudV3Api = when (cloudV2Type) {
            CloudV3Type.Webdav -> WebdavV3()
            CloudV3Type.Baidu -> BaiduPanV3()
            else -> LocalVirtualCloudV3()
        }
        // init runs only on first creation, with that call's context; later contexts are ignored.
        cloudV2Api.init(context)
        map[cloudV2Type] = cloudV2Api
        return cloudV2Api
    }
}
