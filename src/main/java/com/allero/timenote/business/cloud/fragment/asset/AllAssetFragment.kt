package com.allero.timenote.business.cloud.fragment.asset

import com.allero.cloud.assets2.AssetV2Item

/**
 * Shows assets of every type; no file type means the view model loads them all.
 */
class AllAssetFragment : BaseAssetFragment() {
    override fun getFileType(): AssetV2Item.FILE_TYPE? {
        return null
    }
}
