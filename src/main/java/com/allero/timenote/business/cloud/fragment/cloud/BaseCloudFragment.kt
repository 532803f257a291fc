/*
 * Drives one cloud backup screen: subclasses supply the API, the cloud type and a login routine,
 * and this base turns button clicks into CloudActions sent to a CloudViewModel. On view creation
 * it starts the API, begins collecting the view model's events, wires the buttons, then fills the
 * signed-in block and last backup time from stored values. Results come back as CloudEvents that
 * update views, store times under keys built from cloudType, and show toasts. initEvents has to
 * run after viewModel is assigned, since the collector reads it.
 */
package com.allero.timenote.business.cloud.fragment.cloud

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.DateUtil
import com.allero.basework.util.SpUtil
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.CloudV3Type
import com.allero.cloud.assets2.CommonV2Callback
import com.allero.cloud.assets2.baidu.http.BaiduHttpManager
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.activity.AssetRepositoryActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.dialog.CloudLoginDialogFragment
import com.allero.timenote.business.cloud.dialog.RestoreListDialogFragment
import com.allero.timenote.business.cloud.event.CloudEvent
import com.allero.timenote.business.cloud.precessor.backup.BackupManager
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.databinding.FragmentBaseCloudBinding
import com.allero.timenote.utils.FileUtil
import com.microsoft.appcenter.analytics.Analytics
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Subclasses only provide cloudApi, cloudType and login; every stored key, analytics name and
 * branch below is chosen by cloudType.
 */
abstract class BaseCloudFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before that, or from a handler that runs before it,
     * throws because it is lateinit.
     */
    lateinit var binding: FragmentBaseCloudBinding

    /**
     * Built directly in onViewCreated, so each new view of this fragment gets its own
     * CloudViewModel and its own event stream.
     */
    lateinit var viewModel: CloudViewModel

    companion object {
        const val TAG = "BaseCloudFragment"
        /**
         * Appended to cloudType's string form to make per-cloud preference keys, so each cloud
         * type keeps its own backup and restore times.
         */
        const val BACKUP_TIME_SUFFIX = "_backup_time"
        const val RESTORE_TIME_SUFFIX = "_restore_time"
    }

    /**
     * Null until a restore item is picked in showRestoreDialog; the restore success handler moves
     * its progress and dismisses it.
     */
    var processingFragment: RestoreProcessingFragment? = null

    /**
     * Created with the fragment; on a Webdav login success it is dismissed only if it is currently
     * resumed.
     */
    var loginDialog = CloudLoginDialogFragment()

    abstract val cloudApi: CloudV2Api

    abstract val cloudType: CloudV3Type

    abstract fun login()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and without attaching, so the returned root is placed by the
        // fragment framework.
        binding = FragmentBaseCloudBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = CloudViewModel(NoteApp.instance)
        // The init outcome is only logged; a failure does not disable any button or change the
        // screen.
        cloudApi.init(requireContext(), object : CommonV2Callback<Unit>() {
            override fun onSuccess() {
                Log.d(TAG, "$cloudType init success")
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                Log.d(TAG, "$cloudType init onFailed errorCode = $errorCode errorMsg = $errorMsg")
            }
        })
        initEvents()

        // Backup path: refuse while a backup is running, back up Local at once, otherwise log in
        // silently first.
        binding.backupBtn.setOnClickListener {
            Analytics.trackEvent("click_" + cloudType + "_backup")
            if (BackupManager.isBackingUp()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.backing_up),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Local needs no login, so the backup action is sent straight away.
            if (cloudType == CloudV3Type.Local) {
                viewModel.dispatch(CloudAction.BackupAction)
                return@setOnClickListener
            }

            // With no stored login config the click ends silently; with one, BackupAction is
            // wrapped in a redirection action and handed to the silent login action.
            LoginConfigInfo.getLoginConfigInfo(cloudType)?.let {
                Log.d(TAG, "loadLoginInfo $cloudType = $it")
                viewModel.dispatch(
                    CloudAction.LoginSilenceAction(
                        it,
                        requireActivity(),
                        CloudAction.LoginInRedirectionAction(
                            CloudAction.BackupAction
                        )
                    )
                )
            }

        }
        binding.assetRepositoryPreference.setOnClickListener {
            startActivity(Intent(context, AssetRepositoryActivity::class.java))
        }
        binding.restorePreference.setOnClickListener {
            Analytics.trackEvent("click_" + cloudType + "_restore")
            // Local restore does nothing here; for other types the stored config is only read for
            // the log, and the dialog opens whether or not one exists.
            if (cloudType != CloudV3Type.Local) {
                LoginConfigInfo.getLoginConfigInfo(cloudType)?.also {
                    Log.d(TAG, "loadLoginInfo $cloudType = $it")
                }
                showRestoreDialog()
            }
        }

        binding.explainPreference.setOnClickListener {
            Toast.makeText(
                requireActivity(),
                getString(R.string.function_not_open),
                Toast.LENGTH_LONG
            ).show()
        }
        binding.signBtn.setOnClickListener {
            // When checkVipAndJump returns false, login is not started.
            if (!UserManager.checkVipAndJump(requireActivity())) {
                return@setOnClickListener
            }
            login()
        }
        binding.signTv.setOnClickListener {
        }
        // Both read persisted state, so a recreated view shows the last saved user and backup
        // time.
        loadLoginInfo()
        loadTime()
    }

    fun showRestoreDialog() {
        val dialog = RestoreListDialogFragment()
        // Order matters: the list closes, the progress dialog opens, localPath is set, and only
        // then is the restore sent, so the progress dialog exists before a result can arrive.
        dialog.setOnRestoreCallback { assetItem ->
            dialog.dismiss()
            processingFragment = RestoreProcessingFragment.newInstance(assetItem.name)
            processingFragment?.show(childFragmentManager, "restore_processing")
            // localPath is overwritten with the app's backup zip path before the item reaches the
            // view model.
            assetItem.localPath = FileUtil.getBackupZipPath(requireContext())
            viewModel.dispatch(CloudAction.RestoreAction(assetItem))
        }
        dialog.show(childFragmentManager, "restore")
    }

    private fun loadTime() {

        val backupTime =
            SpUtil.getValue(cloudType.toString() + BACKUP_TIME_SUFFIX, -1L)
        // -1L is the default when no backup was ever stored; the text view then keeps whatever the
        // layout gives it.
        if (backupTime == -1L) {
            return
        }
        binding.backupTimeTv.text =
            getString(R.string.last_back_time) + DateUtil.timeStamp2DateStringDetail(backupTime)

    }

    fun loadLoginInfo() {
        val loginInfo = CloudV2UserInfo.get(cloudType)
        // With no saved user the signed and unsigned blocks keep their layout visibility.
        loginInfo ?: return
        refreshCloudUser(loginInfo)
    }


    private fun refreshCloudUser(loginInfo: CloudV2UserInfo) {
        binding.signedLinLayout.visibility = View.VISIBLE

        binding.unsignedLinearLayout.visibility = View.GONE
        binding.nameTv.text = loginInfo.username
        // Shows the current time when the view is refreshed, not a stored login time.
        binding.lastLoginTimeTv.text =
            DateUtil.timeStamp2DateString(System.currentTimeMillis())
    }

    private fun initEvents() {
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is CloudEvent.LoginFailedEvent -> {
                        Toast.makeText(
                            requireActivity(), getString(R.string.login_failed)
                                    + "errorCode:" + it.errorInfo.errorCode + " errorMsg = " + it.errorInfo.errorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is CloudEvent.LoginSuccessEvent -> {
                        val loginInfo = it.loginInfo
                        // Saved before the refresh so loadLoginInfo finds this user on the next
                        // view creation.
                        loginInfo.save(cloudType)
                        refreshCloudUser(loginInfo)
                        if (cloudType == CloudV3Type.Webdav) {
                            if (loginDialog.isResumed) {
                                loginDialog.dismiss()
                            }
                        }
                    }
                    is CloudEvent.LoginOutSuccessEvent -> {
                        setLoginOut()
                    }
                    is CloudEvent.BackupSuccessEvent -> {
                        Analytics.trackEvent("click_" + cloudType + "_backup_success")
                        val time = System.currentTimeMillis()
                        // The same time value is stored and shown, so the label matches what
                        // loadTime will read back later.
                        SpUtil.setValue(
                            cloudType.toString() + BACKUP_TIME_SUFFIX,
                            time,
                            true
                        )
                        binding.backupTimeTv.text =
                            getString(R.string.last_back_time) + DateUtil.timeStamp2DateStringDetail(
                                time
                            )
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.backup_success),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is CloudEvent.BackupFailedEvent -> {
                        Analytics.trackEvent("click_" + cloudType + "_backup_failed")
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.back_failed) +
                                    "errorCode = " + it.errorInfo.errorCode + "  errorMsg = " + it.errorInfo.errorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is CloudEvent.ShowRestoreListEvent -> {
                        // The list is only logged here; the dialog is opened by
                        // ShowRestoreDialogEvent.
                        Log.d(TAG, "ShowRestoreListEvent = ${it.assetItemList}")
                    }
                    is CloudEvent.ShowRestoreDialogEvent -> {
                        showRestoreDialog()
                    }
                    is CloudEvent.ShowRestoreListFailedEvent -> {
                        Log.d(
                            TAG,
                            "ShowRestoreListFailedEvent errorCode = ${it.errorCode}" +
                                    "  errorMsg = ${it.errorMsg}"
                        )
                    }
                    is CloudEvent.RestoreSuccessEvent -> {
                        Analytics.trackEvent("click_" + cloudType + "_restore_success")
                        val time = System.currentTimeMillis()
                        // The restore time is stored under its own key but is not read anywhere in
                        // this class.
                        SpUtil.setValue(
                            cloudType.toString() + RESTORE_TIME_SUFFIX,
                            time,
                            true
                        )
                        // nextInt(90) gives a value from 0 to 89, so progress visibly jumps
                        // partway, then to 100 after the 200 ms delay.
                        processingFragment?.setProgress(Random.nextInt(90))
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                // The fragment may be detached within the delay, and
                                // requireActivity would then throw, so the callback exits early.
                                if (!isAdded) return@postDelayed
                                processingFragment?.setProgress(100)
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.restore_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                processingFragment?.dismiss()
                            },
                            200L
                        )
                    }
                    is CloudEvent.RestoreFailedEvent -> {
                        Analytics.trackEvent("click_" + cloudType + "_restore_failed")
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.restore_failed) +
                                    "errorCode = " + it.errorCode + "  errorMsg = " + it.errorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Resets the screen to signed out and drops the stored login config and user info, so later
     * backup clicks and loadLoginInfo find no saved login.
     */
    fun setLoginOut() {
        binding.signedLinLayout.visibility = View.GONE
        binding.unsignedLinearLayout.visibility = View.VISIBLE
        if (cloudType == CloudV3Type.Baidu) {
            // For Baidu the tokens held in BaiduHttpManager are reset as well.
            BaiduHttpManager.setAccessToken("")
            BaiduHttpManager.setRefreshToken("")
        }
        LoginConfigInfo.clearLoginInfo(cloudType)
        CloudV2UserInfo.clear(cloudType)
    }

}
