/*
 * Provides the shared backup and restore screen for one cloud provider, where subclasses supply
 * cloudApi, cloudType and login(). onCreateView sets binding, and onViewCreated then builds the
 * view model, initialises the cloud API, starts collecting view events, wires the buttons and
 * shows any saved login and backup time. Button clicks dispatch CloudViewAction values to the view
 * model, and results come back as CloudViewEvent values in initEvents. Those handlers switch
 * between the signed and unsigned layouts, store backup and restore timestamps per cloud type and
 * drive the restore progress dialog.
 */
package com.allero.timenote.business.cloud.fragment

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
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2Manager
import com.allero.cloud.assets2.CloudV2Type
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.CommonV2Callback
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.dialog.CloudLoginDialogFragment
import com.allero.timenote.business.cloud.dialog.RestoreListDialogFragment
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.business.login.PrivacyPolicy
import com.allero.timenote.databinding.FragmentBaseCloudBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseCloudFragment : Fragment() {


    companion object {
        /**
         * Preference keys are the cloud type's string form followed by one of these suffixes, so
         * each cloud type keeps its own backup and restore timestamps.
         */
        const val BACKUP_TIME_SUFFIX = "_backup_time"
        const val RESTORE_TIME_SUFFIX = "_restore_time"

        const val TAG = "BaseCloudFragment"
    }

    lateinit var binding: FragmentBaseCloudBinding
    lateinit var viewModel: CloudViewModel

    /**
     * One dialog instance lives as long as the fragment, and LoginSuccess dismisses it only for
     * Webdav.
     */
    var loginDialog = CloudLoginDialogFragment()

    /**
     * Assigned when a restore item is picked in showRestoreDialog; RestoreFinished reaches it
     * through safe calls, so while it is null the progress updates are skipped.
     */
    var processingFragment: RestoreProcessingFragment? = null

    abstract val cloudApi: CloudV2Api
    abstract val cloudType: CloudV2Type

    /**
     * A stored value of -1, which is the default when no backup time is saved, leaves backupTimeTv
     * with its inflated text.
     */
    private fun loadTime() {
        val time: Long =
            PreferenceUtil.getLong(cloudType.toString() + BACKUP_TIME_SUFFIX, -1)
        if (time == -1L) {
            return
        }
        binding.backupTimeTv.text =
            getString(R.string.last_back_time) + DateUtil.format(time)
    }

    /**
     * lastLoginTimeTv shows the time of this call, not a stored login time.
     */
    fun refreshCloudUser(userInfo: CloudV2UserInfo) {
        binding.signedLinLayout.visibility = View.VISIBLE
        binding.unsignedLinearLayout.visibility = View.GONE
        binding.nameTv.text = userInfo.username
        binding.lastLoginTimeTv.text = DateUtil.formatNow(System.currentTimeMillis())
    }

    /**
     * When CloudV2UserInfo.get returns null for this type, the layout stays as inflated, with the
     * unsigned section as set in XML.
     */
    fun loadLoginInfo() {
        val info = CloudV2UserInfo.get(this.cloudType)
        info?.let {
            refreshCloudUser(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is first assigned here, so no other method may touch it before
        // onCreateView has run.
        binding = FragmentBaseCloudBinding.inflate(layoutInflater)
        return binding.root
    }

    abstract fun login()


    /**
     * Clearing the saved login config makes later backup and restore clicks find no config, so
     * they dispatch nothing.
     */
    fun setLoginOut() {
        binding.signedLinLayout.visibility = View.GONE
        binding.unsignedLinearLayout.visibility = View.VISIBLE
        LoginConfigInfo.clearLoginInfo(cloudType)
    }

    private fun initEvents() {
        // Events are collected for as long as the fragment's view lifecycleScope is active.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvents.collect { event ->
                when (event) {
                    is CloudViewEvent.LoginSuccess -> {
                        // Saving before the refresh lets loadLoginInfo show this user the next
                        // time the view is created.
                        event.userInfo.save(cloudType)
                        refreshCloudUser(event.userInfo)
                        // Only Webdav closes loginDialog here, and only while it is resumed,
                        // meaning shown and active.
                        if (cloudType == CloudV2Type.Webdav && loginDialog.isResumed()) {
                                         loginDialog.dismiss()
                                        
                                     }
                    }
                    is CloudViewEvent.LoginFailed -> {
                        Toast.makeText(requireActivity(), getString(R.string.login_failed)+"errorCode:"+event.error.errorCode+" errorMsg = "+event.error.errorMsg, Toast.LENGTH_SHORT).show()
                    }
                    is CloudViewEvent.LogOut -> {
                        setLoginOut()
                    }
                    is CloudViewEvent.BackupSuccess -> {
                        // The same timestamp is stored and displayed, so this label matches what
                        // loadTime reads on the next view creation.
                        val time = System.currentTimeMillis()
                        PreferenceUtil.putLong(cloudType.toString() + BACKUP_TIME_SUFFIX, time, true)
                        
                        
                        binding.backupTimeTv.text = getString(R.string.last_back_time) + DateUtil.format(time)
                        Toast.makeText(requireActivity(), getString(R.string.backup_success), Toast.LENGTH_LONG).show()
                    }
                    is CloudViewEvent.BackupFailed -> {
                        Toast.makeText(requireActivity(), getString(R.string.back_failed) + "errorCode = "+event.error.errorCode+"  errorMsg = "+event.error.errorMsg, Toast.LENGTH_SHORT).show()
                    }
                    is CloudViewEvent.ShowRestoreList -> {
                        // Restore list events are only logged here, because the list itself is
                        // handled by RestoreListDialogFragment.
                        Log.d(TAG, "ShowRestoreListEvent = ${event.list}")
                    }
                    is CloudViewEvent.ShowRestoreListFailed -> {
                        Log.d(TAG, "ShowRestoreListFailedEvent errorCode = ${event.errorCode}  errorMsg = ${event.errorMsg}")
                    }
                    is CloudViewEvent.RestoreFinished -> {

                        // The restore time is stored but never displayed by this class.
                        PreferenceUtil.putLong(
                            cloudType.toString() + RESTORE_TIME_SUFFIX,
                            System.currentTimeMillis(),
                            true
                        )
                        // Progress jumps to 90 at once and to 100 after 200 ms, and the dialog is
                        // dismissed after that.
                        processingFragment?.setProgress(Progress.of(90))
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The delayed block can run after the fragment has detached, and
                            // requireActivity would then throw, so it returns early.
                            if (!isAdded) return@postDelayed
                            processingFragment?.setProgress(100)
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.restore_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            processingFragment?.dismiss()
                        }, 200)
                    }
                    is CloudViewEvent.RestoreFailed -> {
                        Toast.makeText(requireActivity(), getString(R.string.restore_failed) + "errorCode = "+event.errorCode+"  errorMsg = "+event.errorMsg, Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The view model is built with a plain constructor, so each view creation gets a new
        // instance, and initEvents must run after this line.
        viewModel = CloudViewModel(NoteApp.getAppContext())
        // The result of init is only logged, and the buttons below are wired even if init fails.
        cloudApi.init(requireContext(), object : CommonV2Callback<Unit> {
            override fun onSuccess() {
                Log.d(TAG, "${cloudType} init success")
            }

            override fun onFailed(errorCode: Int, errorMsg: String) {
                Log.d(TAG, "${cloudType} init onFailed errorCode = ${errorCode} errorMsg = ${errorMsg}")
            }
        })

        initEvents()
        // A backup first dispatches Login, whose LoginCallback carries the Backup action to run
        // afterwards; with no saved login config, the click does nothing.
        binding.backupBtn.setOnClickListener {
            LoginConfigInfo.getLoginConfigInfo(cloudType)?.let {
                Log.d(TAG, "loadLoginInfo ${cloudType} = $it")
                viewModel.dispatch(
                    CloudViewAction.Login(
                        cloudApi, it, requireActivity(),
                        CloudViewAction.LoginCallback(CloudViewAction.Backup(cloudApi))
                    )
                )
            }
        }
        binding.restorePreference.setOnClickListener {
                       // For the Local type the restore click does nothing at all. For other types
                       // the dialog opens even when no login config exists, and the list load is
                       // then not dispatched.
                       if (cloudType != CloudV2Type.Local) {
                LoginConfigInfo.getLoginConfigInfo(cloudType)?.let {
                    Log.d(TAG, "loadLoginInfo ${cloudType} = $it")
                    viewModel.dispatch(
                        CloudViewAction.Login(
                            cloudApi, it, requireActivity(),
                            CloudViewAction.LoginCallback(CloudViewAction.LoadRestoreList(cloudApi))
                        )
                    )
                }
                showRestoreDialog()
            }


        }

        binding.explainPreference.setOnClickListener {
            Toast.makeText(
                requireActivity(),
                getString(R.string.function_not_open),
                Toast.LENGTH_LONG
            )
                .show()
        }

        binding.signBtn.setOnClickListener {
            // login() is reached only after PrivacyPolicy.check returns true.
            if (!PrivacyPolicy.check(requireActivity())) {
                return@setOnClickListener
            }
            login()
        }

        binding.signTv.setOnClickListener {
            // The layout changes only when the resulting LogOut event arrives in initEvents.
            viewModel.dispatch(CloudViewAction.SignOut)
        }
        loadLoginInfo()
        loadTime()
    }

    /**
     * Switches CloudV2Manager to this fragment's cloudApi before the list is shown. Picking an
     * item dispatches the restore, closes the list and opens a new RestoreProcessingFragment,
     * which replaces any earlier reference in processingFragment.
     */
    private fun showRestoreDialog() {
        CloudV2Manager.getInstance().switchCloud(cloudApi)
        val dailog = RestoreListDialogFragment();
        dailog.setOnRestoreCallback { type ->
            type.localPath = LocalPathResolver.resolve(requireContext())
            viewModel.dispatch(CloudViewAction.RestoreAsset(cloudApi, type))
            dailog.dismiss()
            processingFragment =
                RestoreProcessingFragment.newInstance(type.name)
            processingFragment?.show(childFragmentManager, "restore_processing")
            
        }
        dailog.show(childFragmentManager, "restore")

    }
}
