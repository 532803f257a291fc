/*
 * Walks the assets directory through AssetPathUtil.getAllAssets, which collects AssetV2Item
 * entries into a list. The whole list is then inserted with one call to the cloud asset
 * repository.
 */
package com.allero.timenote.utils

import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.database.CloudRepositoryManager
import com.allero.timenote.NoteApp
import java.io.File

object ScanUtil {

    suspend fun scanAssetsToDb() {
        val assetsDir = FileUtil.getAssetsDir(NoteApp.instance)
        val assetList = arrayListOf<AssetV2Item>()
        AssetPathUtil.getAllAssets(File(assetsDir), assetList)
        CloudRepositoryManager.assetRepository.insert(*assetList.toTypedArray())
    }
}
