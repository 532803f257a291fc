/*
 * Grid of assets restricted to the IMAGE file type through getFileType.
 */
package com.allero.timenote.business.cloud.fragment.asset

import com.allero.cloud.assets2.AssetV2Item

class ImageAssetFragment : BaseAssetFragment() {
    override fun getFileType(): AssetV2Item.FILE_TYPE {
        return AssetV2Item.FILE_TYPE.IMAGE
    }
}
