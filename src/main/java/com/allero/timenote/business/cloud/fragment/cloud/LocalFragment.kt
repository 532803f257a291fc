/*
 * Provides the local-storage version of the cloud backup screen, with one LocalVirtualCloud
 * serving as its cloud API. In onViewCreated it registers an activity-result handler. That handler
 * copies a returned zip URI into the cache, wraps it in an AssetV2Item and dispatches a restore
 * action to the shared view model. It then switches the layout to the signed-in state and wires
 * buttons by API level. Below Android 10, the restore and backup clicks first request the matching
 * storage permission and go on only when every requested permission is granted.
 */
package com.allero.timenote.business.cloud.fragment.cloud

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.local.LocalVirtualCloud
import com.allero.permission.PermissionHelper
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class LocalFragment : BaseCloudFragment() {

    /**
     * Launcher for the zip-selection result; stays null until onViewCreated registers it.
     */
    private var selectZipLauncher: ActivityResultLauncher<Intent>? = null


    override val cloudApi: CloudV2Api
        get() = localVirtualCloud

    override val cloudType: CloudV3Type
        get() = CloudV3Type.Local

    override fun login() {

    }

    /**
     * Created with the fragment; cloudApi returns this instance, so calls made through cloudApi
     * reach the same object.
     */
    private var localVirtualCloud = LocalVirtualCloud()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        selectZipLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs before the result-code check, so the inner-jump flag is cleared on
                // cancelled results too.
                NoteApp.instance.appInnerJump = false
                if (it.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }
                // Both the returned intent and its data URI must be present, and the !!
                // dereferences on the IO thread rely on these two checks.
                it.data ?: return@registerForActivityResult
                it.data?.data ?: return@registerForActivityResult

                Log.d("BaseCloudFragment", it.toString())
                lifecycleScope.launch {
                    // Copying the URI's content and reading file metadata happen on the IO
                    // dispatcher, off the main thread.
                    withContext(Dispatchers.IO) {
                        val uri = it.data!!.data!!
                        // The returned path string is used both to open the File for its name and
                        // timestamp and as the item's cloudPath.
                        val zip = FileUtil.copyUriToCacheZipDir(requireContext(), uri)
                        val zipFile = File(zip)
                        val item = AssetV2Item()
                        item.name = zipFile.name
                        // cloudPath points at the cached copy to restore from, while localPath is
                        // the app's backup zip location.
                        item.cloudPath = zip
                        item.localPath = FileUtil.getBackupZipPath(requireContext())
                        item.lastModifyTime = zipFile.lastModified()
                        viewModel.dispatch(CloudAction.RestoreAction(item))
                    }
                }
            }


        // Local storage has no account, so the unsigned and user-info sections are hidden and the
        // signed section is shown directly.
        binding.unsignedLinearLayout.visibility = View.GONE
        binding.signedLinLayout.visibility = View.VISIBLE
        binding.userInfoLinLayout.visibility = View.GONE
        binding.openLocalPreference.visibility = View.VISIBLE

        // Build.VERSION_CODES.Q is API 29 (Android 10), which decides how the buttons are wired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            highApiImpl()
        } else {
            compatApiImpl()
        }

    }

    // android 10 以下
    private fun compatApiImpl() {
        // Hides the openLocalPreference entry that was made visible just before this branch.
        binding.openLocalPreference.visibility = View.GONE
        binding.restorePreference.setOnClickListener {
            PermissionHelper(requireActivity()).requestPermission(object :
                PermissionHelper.Callback {
                override fun onPermissionResult(allGranted: Boolean) {
                    // If any requested permission is denied, the click does nothing.
                    if (!allGranted) return
                    showRestoreDialog()

                }
            }, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        binding.backupBtn.setOnClickListener {
            PermissionHelper(requireActivity()).requestPermission(object :
                PermissionHelper.Callback {
                override fun onPermissionResult(allGranted: Boolean) {
                    if (!allGranted) return
                    //执行备份
                    viewModel.dispatch(CloudAction.BackupAction)
                }
            }, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    //android 10 以上
    private fun highApiImpl() {
        binding.openLocalPreference.setOnClickListener {

        }
        binding.restorePreference.setOnClickListener {

        }
    }
}
