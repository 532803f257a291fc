/*
 * Claims items whose isIgnore flag is set, so save and update drop them.
 */
package com.allero.cloud.database

import com.allero.cloud.assets2.AssetV2Item

class IgnoreInterceptor : SaveInterceptor {
    override fun isInterceptor(assetV2Item: AssetV2Item): Boolean {
        return assetV2Item.isIgnore
    }
}
