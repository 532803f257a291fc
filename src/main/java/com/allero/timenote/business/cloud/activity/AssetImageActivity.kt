/*
 * Shows one image asset from the intent. It loads the asset's local file into the photo view,
 * titles the toolbar with its last-modified date and weekday, and sends delete clicks to
 * confirmDelete. The list of notes the asset belongs to is handled by BaseAssetActivity's
 * getBelongAndSetUI, which gets an empty callback and this toolbar.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import android.view.View
import com.allero.basework.util.DateUtil
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.R
import com.allero.timenote.databinding.ActivityAssetImageBinding
import com.allero.timenote.utils.GlideUtil

class AssetImageActivity : BaseAssetActivity() {
    companion object {
        /**
         * AssetMusicActivity reads its extra with this key too, so both screens are started with
         * the asset under the same key.
         */
        const val ASSET = "asset"
    }

    lateinit var binding: ActivityAssetImageBinding
    lateinit var deleteView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetImageBinding.inflate(layoutInflater)
        deleteView = binding.root.findViewById(R.id.delete_view)
        setContentView(binding.root)
        val asset = intent.getSerializableExtra(ASSET) as AssetV2Item
        GlideUtil.loadPicture(binding.photoIv, asset.localPath)
        binding.toolbar.setTitle(DateUtil.timeStamp2DateStringWithWeek(asset.lastModifyTime))
        deleteView.setOnClickListener {
            confirmDelete(asset)
        }

        getBelongAndSetUI(asset, {  }, binding.toolbar)
    }
}
