/*
 * Shows an asset that has no dedicated viewer: its file name, a delete action that goes through
 * confirmDelete, and what getBelongAndSetUI sets on the toolbar, using helpers inherited from
 * BaseAssetActivity.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import android.view.View
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.R
import com.allero.timenote.databinding.ActivityAssetUnknownBinding

class AssetUnknownActivity : BaseAssetActivity() {

    lateinit var binding: ActivityAssetUnknownBinding

    lateinit var deleteView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetUnknownBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deleteView = binding.root.findViewById(R.id.delete_view)

        // Throws if the extra is absent or is not an AssetV2Item, so callers must put one under
        // AssetImageActivity.ASSET.
        val asset = intent.getSerializableExtra(AssetImageActivity.ASSET) as AssetV2Item
        binding.fileNameTv.text = asset.name

        deleteView.setOnClickListener {
            confirmDelete(asset)
        }


        getBelongAndSetUI(asset, {}, binding.toolbar)

    }
}
