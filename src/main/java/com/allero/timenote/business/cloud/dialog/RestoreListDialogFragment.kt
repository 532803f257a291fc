/*
 * Shows a bottom sheet listing the backups returned by CloudV3Manager.listRoot, newest first.
 * Tapping a row hands that AssetV2Item to onRestoreCallback. Unless the last login type was Local,
 * the item's localPath is first set to the app's backup zip path. The listing is collected in the
 * fragment's lifecycleScope, so it stops when the fragment is destroyed.
 */
package com.allero.timenote.business.cloud.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.dialog.adapter.RestoreAdapter
import com.allero.timenote.databinding.FragmentRestoreListBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getTimeNoteDivider
import com.allero.timenote.utils.FileUtil
import kotlinx.coroutines.launch

class RestoreListDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "RestoreListDialogFragment"
    }

    lateinit var binding: FragmentRestoreListBinding

    /**
     * Set by the host, and it performs the restore. While it is null, taps do nothing.
     */
    var onRestoreCallback: ((item: AssetV2Item) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRestoreListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RestoreAdapter(R.layout.item_restore)
        adapter.setOnItemClickListener { _, _, i ->
            if(CloudProvider.getLastLoginType() == CloudV3Type.Local){
                onRestoreCallback?.invoke(adapter.data[i])
                return@setOnItemClickListener
            }
            // Mutates the item inside the adapter's list, so its localPath stays set if the row is
            // tapped again.
            adapter.data[i].apply {
                this.localPath = FileUtil.getBackupZipPath(context = NoteApp.instance)
            }
            onRestoreCallback?.invoke(adapter.data[i])
        }
        binding.root.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(requireActivity().getTimeNoteDivider())
        // Tied to the fragment's lifecycle rather than the view's.
        lifecycleScope.launch {
            CloudV3Manager.listRoot().collect {
                when (it) {
                    is CloudStatus.Done<*> -> {
                        // The Done payload is read as a list of AssetV2Item.
                        val items = it.data as MutableList<AssetV2Item>
                        // Sorts by modify time, largest first: times 100, 300 and 200 become 300,
                        // 200, 100.
                        val item = items.sortedByDescending { it.lastModifyTime }
                        // Appends rather than replaces, so each Done emission adds rows after the
                        // existing ones.
                        adapter.data.addAll(item)
                        adapter.notifyDataSetChanged()
                    }
                    is CloudStatus.Error -> {
                        // Shows the raw code and message. Other statuses fall through to the empty
                        // branch and change nothing.
                        Toast.makeText(
                            requireActivity(),
                            "errorCode = ${it.errorCode}  errorMsg = ${it.errorMsg}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }
        }
    }


}
