/*
 * Offers an update in a bottom sheet and, on a tap, downloads the new package through the system
 * download manager, then installs it when the completion broadcast arrives. newInstance puts the
 * UpdateInfo into the arguments, and onViewCreated reads it back, fills the version texts, wires
 * the download button and registers the completion receiver. The button stores the download id in
 * the receiver, and onDestroyView checks that id to decide whether to unregister the receiver
 * itself.
 */
package com.allero.timenote.business.about.dialog

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.about.bean.UpdateInfo
import com.allero.timenote.business.about.receiver.DownLoadCompleteReceiver
import com.allero.timenote.databinding.FragmentShowUpdateDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.utils.FileUtil
import com.allero.timenote.utils.PackageUtil
import com.allero.timenote.utils.SystemDownloadManagerUtil

class ShowUpdateDialogFragment : BaseBottomSheetDialogFragment() {


    lateinit var binding: FragmentShowUpdateDialogBinding
    /**
     * initDownloadReceiver replaces this instance in onViewCreated before anything is registered,
     * so the click handler and onDestroyView work with the replacement.
     */
    var downloadReceiver = DownLoadCompleteReceiver()

    //跳转到设置位置授予安装未知应用权限，使用Google自带的ActivityResult
    private val unknownAppSourceIntent = Intent()
        .setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        .setData(Uri.parse(String.format("package:%s", NoteApp.instance.packageName)))

    companion object {

        private const val UPDATE_INFO_KEY: String = "update_info_key"


        // Arguments are restored when the system re-creates the fragment, unlike constructor
        // parameters, so the update info goes into the bundle.
        fun newInstance(updateInfo: UpdateInfo): ShowUpdateDialogFragment {
            val fragment = ShowUpdateDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(UPDATE_INFO_KEY, updateInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registered in a field initializer because the activity-result API requires registration
     * before the fragment reaches the started state.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A canceled or otherwise non-OK return from the settings screen is ignored.
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            //用户返回后查询是否已允许安装未知应用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NoteApp.instance.packageManager.canRequestPackageInstalls()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShowUpdateDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment not created through newInstance has no such argument, and casting that null
        // to the non-null UpdateInfo throws.
        val updateInfo = arguments?.getSerializable(UPDATE_INFO_KEY) as UpdateInfo
        initVersionInfo(updateInfo)
        binding.downloadBtn.setOnClickListener {
            // The handler reads the downloadReceiver field at click time, so the id lands on the
            // receiver created by initDownloadReceiver, even though that runs after this listener
            // is set.
            val downloadId = SystemDownloadManagerUtil().download(
                updateInfo.url,
                getString(R.string.app_name),
                getString(R.string.downloading)
            )
            Toast.makeText(requireActivity(),getString(R.string.update_begin),Toast.LENGTH_SHORT).show()
            // Setting this id tells onDestroyView to leave the receiver registered while the
            // download runs.
            downloadReceiver.downloadId = downloadId
        }
        initDownloadReceiver()
    }

    private fun initDownloadReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        downloadReceiver = DownLoadCompleteReceiver()
        // Uses the application instance rather than this fragment's context because the receiver
        // can outlive the view.
        downloadReceiver.downloadSuccessCallback = {
            PackageUtil.install(
                FileUtil.getUpdateApkPath(NoteApp.instance), NoteApp.instance
            )

        }
        // The download manager's broadcast comes from another app, so from API 33 the receiver
        // must be registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            requireContext().registerReceiver(downloadReceiver, intentFilter)
        }
    }


    private fun initVersionInfo(updateInfo: UpdateInfo): UpdateInfo {
        // Shows PackageUtil.versionName; only the description text comes from updateInfo.
        binding.versionNameTv.text = PackageUtil.versionName
        binding.versionDescTv.text = updateInfo.desc

        return updateInfo
    }

    override fun onDestroyView() {
        // A started download keeps its receiver, which installs and unregisters itself on
        // completion.
        if (downloadReceiver.downloadId == -1L) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so this relies on initDownloadReceiver having run in onViewCreated.
            requireContext().unregisterReceiver(downloadReceiver)
        }
        super.onDestroyView()
    }

}
