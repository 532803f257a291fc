/*
 * Filter contract: returning true makes save and update skip the item.
 */
package com.allero.cloud.database

import com.allero.cloud.assets2.AssetV2Item

interface SaveInterceptor {
    /**
     * 过滤拦截器
     */
    fun isInterceptor(assetV2Item: AssetV2Item): Boolean
}
