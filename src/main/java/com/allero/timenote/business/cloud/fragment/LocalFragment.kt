/*
 * Provides the local-storage variant of the cloud screen by giving the base cloud fragment a
 * LocalVirtualCloud as its API and the Local cloud type. It forces the signed-in layout and wires
 * two buttons. One opens a picker on the local cloud directory. The other opens a picker through
 * an activity-result launcher; the chosen file is copied into a cache zip directory on the IO
 * dispatcher, wrapped in an AssetV2Item and dispatched to the view model as a restore action. The
 * app-wide restore-flow flag is raised before that picker opens and cleared when any result
 * returns.
 */
package com.allero.timenote.business.cloud.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2Type
import com.allero.cloud.assets2.local.LocalVirtualCloud
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.viewmodel.CloudAction
import com.allero.timenote.utils.FileUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalFragment : BaseCloudFragment() {

    /**
     * One instance per fragment, and cloudApi returns this same object, so the base fragment and
     * the restore action share it.
     */
    private var localVirtualCloud: LocalVirtualCloud = LocalVirtualCloud()
    /**
     * Assigned in onViewCreated before the restore button gets its listener, so a click always
     * finds it set.
     */
    private lateinit var selectZipLauncher: ActivityResultLauncher<Intent>

    override val cloudApi: CloudV2Api
        get() = localVirtualCloud

    override val cloudType: CloudV2Type
        get() = CloudV2Type.Local


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectZipLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Cleared before the result code is checked, so a cancelled pick also ends the
                // restore flow raised by the restore button.
                NoteApp.getInstance().setIsRestoreFlow(false)
                if (it.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }
                // Both the result intent and its Uri must be present; the non-null assertion on
                // selectedFile below depends on this check.
                if (it.data != null && it.data?.data != null) {
                    Log.d("BaseCloudFragment", it.toString())
                    lifecycleScope.launch {
                        // Copying the picked content into the cache is file I/O, so it runs on the
                        // IO dispatcher; the restore action is also dispatched from there.
                        withContext(Dispatchers.IO) {
                            val selectedFile = it.data?.data
                            val zipPath = FileUtil.copyUriToCacheZipDir(
                                requireContext(),
                                selectedFile!!
                            )
                            val file = File(zipPath)
                            // cloudPath is the cached copy of the picked zip, localPath is the
                            // backup zip path, and lastModifyTime is the copy's modification time.
                            val item = AssetV2Item().apply {
                                this.name = file.name
                                this.cloudPath = zipPath
                                this.localPath = FileUtil.getBackupZipPath(
                                    requireContext()
                                )
                                this.lastModifyTime = file.lastModified()
                            }
                            viewModel.dispatch(
                                CloudAction.Restore(
                                    cloudApi,
                                    item
                                )
                            )
                        }

                    }
                }


            }
        // Local storage has no account, so the signed layout is always shown and the sign-in and
        // user-info sections are hidden.
        binding.unsignedLinearLayout.visibility = View.GONE
        binding.signedLinLayout.visibility = View.VISIBLE
        binding.userInfoLinLayout.visibility = View.GONE
        binding.openLocalPreference.visibility = View.VISIBLE

        binding.openLocalPreference.setOnClickListener {
            // The local cloud directory path is passed as the picker's data with a wildcard type;
            // this picker is started without a result callback.
            val uri = Uri.parse(LocalVirtualCloud.cloudDir.path)
            val pickIntent = Intent(Intent.ACTION_PICK).apply {
                setDataAndType(uri, "*/*")
            }
            startActivity(pickIntent)
        }

        binding.restorePreference.setOnClickListener {
            val uri = Uri.parse(LocalVirtualCloud.cloudDir.path)
            val pickIntent = Intent(Intent.ACTION_PICK).apply {
                setDataAndType(uri, "*/*")
            }
            // Raised right before the launcher starts; the launcher callback resets it whatever
            // the result.
            NoteApp.getInstance().setIsRestoreFlow(true)
            selectZipLauncher.launch(pickIntent)
        }
    }

    /**
     * Left empty because this screen shows the signed layout directly and never needs a Login
     * action.
     */
    override fun login() {
    }

}
