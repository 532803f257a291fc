/*
 * Claims items whose local path ends in lowercase .json; save and update drop them.
 */
package com.allero.cloud.database

import com.allero.cloud.assets2.AssetV2Item

class JsonInterceptor : SaveInterceptor {
    override fun isInterceptor(assetV2Item: AssetV2Item): Boolean {
        return assetV2Item.localPath.endsWith(".json")
    }
}
