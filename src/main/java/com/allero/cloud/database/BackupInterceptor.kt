/*
 * Flags an item when its local path ends in ".zip", matching case exactly.
 */
package com.allero.cloud.database

import com.allero.cloud.assets2.AssetV2Item

class BackupInterceptor: SaveInterceptor {
    override fun isInterceptor(assetV2Item: AssetV2Item): Boolean {
        return assetV2Item.localPath.endsWith(".zip")
    }
}
