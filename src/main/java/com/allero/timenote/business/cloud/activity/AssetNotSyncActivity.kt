/*
 * Lists the assets the asset repository reports as not successfully synced, in a four-column grid,
 * and opens a viewer matching each asset's type when it is tapped. onCreate binds the layout,
 * wires the mobile-data button and the adapter, and then starts collecting queryNotSuccess in
 * lifecycleScope. Each emission is wrapped into AssetItemWrap entries that replace the contents of
 * the list the adapter was built with. The sync banner is shown only while
 * CloudProvider.isWifiBackup() is true, and it is checked again after the user turns that setting
 * off.
 */
package com.allero.timenote.business.cloud.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.allero.basework.BaseActivity
import com.allero.cloud.database.CloudRepositoryManager
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.adapter.AssetAdapter
import com.allero.timenote.business.cloud.bean.AssetItemWrap
import com.allero.timenote.business.cloud.viewmodel.AssetViewModel
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.databinding.ActivityAssetNotSyncBinding
import kotlinx.coroutines.launch

class AssetNotSyncActivity : BaseActivity() {


    lateinit var assetViewModel: AssetViewModel

    lateinit var cloudViewModel: CloudViewModel
    lateinit var binding: ActivityAssetNotSyncBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cloudViewModel = CloudViewModel.getInstance(this)

        binding = ActivityAssetNotSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, since it reads binding.syncLayout.
        refreshNetworkUI()

        binding.userMobileDataSync.setOnClickListener {
            // Order matters: the setting is written first so that refreshNetworkUI reads the new
            // value and hides the banner if isWifiBackup now returns false.
            CloudProvider.setWifiBackup(false)
            refreshNetworkUI()
            cloudViewModel.dispatch(CloudAction.AutoSyncAction)
        }


        assetViewModel = ViewModelProvider(this).get(AssetViewModel::class.java)
        // The same list instance is handed to AssetAdapter and later cleared and refilled by the
        // collector below, so it must not be swapped for a new list.
        val data = mutableListOf<AssetItemWrap<*>>()

        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = gridLayoutManager
        val assetAdapter =
            AssetAdapter(
                this,
                data
            )
        assetAdapter.onItemClick = {
            // IMAGE, VIDEO, MUSIC and NONE items open the image, video, music and generic viewers
            // with the asset as an extra. A HEAD item reopens this screen. Any other type does
            // nothing.
            when (it.type) {
                AssetItemWrap.IMAGE -> {
                    val intent = Intent(this, AssetImageActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, it.data)
                    startActivity(intent)
                }

                AssetItemWrap.VIDEO -> {
                    val intent = Intent(this, AssetVideoActivity::class.java)
                    // Every viewer, not just the image one, reads the asset under the
                    // AssetImageActivity.ASSET key, as AssetUnknownActivity does.
                    intent.putExtra(AssetImageActivity.ASSET, it.data)
                    startActivity(intent)
                }

                AssetItemWrap.NONE -> {
                    val intent = Intent(this, AssetUnknownActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, it.data)
                    startActivity(intent)
                }

                AssetItemWrap.MUSIC -> {
                    val intent = Intent(this, AssetMusicActivity::class.java)
                    intent.putExtra(AssetImageActivity.ASSET, it.data)
                    startActivity(intent)
                }

                AssetItemWrap.HEAD -> {
                    val intent = Intent(this, AssetNotSyncActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        binding.recyclerView.adapter = assetAdapter

        lifecycleScope.launch {
            // Collection lasts as long as lifecycleScope, and each emission is a complete list, so
            // an empty emission empties the grid.
            CloudRepositoryManager.assetRepository.queryNotSuccess().collect {
                // The type comes from getTypeByFileType on the asset's fileType and decides which
                // viewer onItemClick opens.
                val map = it.map { asset ->
                    AssetItemWrap(AssetItemWrap.getTypeByFileType(asset.fileType), asset)
                }
                data.clear()
                data.addAll(map)
                // A full refresh is used because the whole list is replaced on each emission.
                assetAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun refreshNetworkUI() {
        binding.syncLayout.visibility =
            if (!CloudProvider.isWifiBackup()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
