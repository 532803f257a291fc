/*
 * Plays one local video asset in a full-screen player and adds a delete button. The shared asset
 * base class supplies the view model, the menu for the notes the asset belongs to, and the
 * handling of the delete result.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import android.view.View
import android.widget.MediaController
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.R
import com.allero.timenote.databinding.ActivityAssetVideoBinding

class AssetVideoActivity : BaseAssetActivity() {

    lateinit var binding: ActivityAssetVideoBinding
    lateinit var deleteView: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The asset comes in as a serializable extra under the image screen's key, so both viewer
        // screens are started the same way.
        val assetV2Item = intent.getSerializableExtra(AssetImageActivity.ASSET) as AssetV2Item
        binding.videoIv.setVideoPath(assetV2Item.localPath)
        val mediaController = MediaController(this)
        binding.videoIv.setMediaController(mediaController)
        binding.videoIv.requestFocus()
        binding.videoIv.seekTo(1)
        deleteView = binding.root.findViewById(R.id.delete_view)
        deleteView.setOnClickListener {
            // Playback is stopped before the delete confirmation dialog opens.
            binding.videoIv.stopPlayback()
            confirmDelete(assetV2Item)
        }
        // The video screen needs no extra work on each result, so the callback is empty.
        getBelongAndSetUI(assetV2Item, {},binding.toolbar)
    }

}
