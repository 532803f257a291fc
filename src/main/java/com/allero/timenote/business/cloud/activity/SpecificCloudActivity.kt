/*
 * Screen for managing backups: it shows the last backup time and the current login kind, and lets
 * the user back up now, restore, toggle Wi-Fi auto backup or sign out. User actions become
 * CloudAction values dispatched to CloudViewModel, and backup results come back as CloudEvent
 * values collected in initEvents and shown as toasts. The last login type from CloudProvider
 * decides how the layout is set up and whether restore opens a zip picker or a list of remote
 * backups. Signing out clears stored login data and closes the screen.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.R
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.dialog.RestoreListDialogFragment
import com.allero.timenote.business.cloud.event.CloudEvent
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.databinding.ActivityCloudSpecificBinding
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.dialog.ShowTextFragment
import com.allero.timenote.utils.BackupUtil
import com.allero.timenote.utils.SelectZipHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import java.io.File

class SpecificCloudActivity : BaseActivity() {

    companion object {
        const val CLOUD_TYPE = "cloud_type"
    }

    lateinit var cloudViewModel: CloudViewModel
    lateinit var binding: ActivityCloudSpecificBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudSpecificBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cloudViewModel = CloudViewModel.getInstance(this)
        // initEvents reads cloudViewModel, so it must run after the assignment above, or the
        // lateinit property throws.
        initEvents()

        // -1 means no backup has been recorded yet, fall back to the current time
        val lastDataJsonModifyTime = CloudProvider.getLastDataJsonModifyTime().let {
            if (it == -1L) System.currentTimeMillis() else it
        }
        binding.backupTimeTv.text =
            getString(R.string.backup_wrap).format(
                DateUtil.timeStamp2DateStringDetail(
                    lastDataJsonModifyTime
                )
            )
        val userInfo = CloudV2UserInfo.get(CloudProvider.getLastLoginType())
        // A local login hides the auto-backup switch, and the user row switches to another cloud
        // at once, with no confirmation.
        if (CloudProvider.getLastLoginType() == CloudV3Type.Local) {
            binding.cloudLoginTv.text = getString(R.string.local_backup)
            binding.autoBackupSw.visibility = View.GONE
            binding.manualPreference.setTitle(getString(R.string.backup_right_now))
            binding.userPreference.setTitle(getString(R.string.switch_to_other_cloud))
            binding.userPreference.setOnClickListener {
                quitLogin()
            }
        } else {
            binding.cloudLoginTv.text =
                getString(R.string.cloud_login_wrap).format(CloudProvider.getLastLoginType().toString())
            binding.autoBackupSw.setChecked(CloudProvider.isWifiBackup())
            // For non-local types the user info is assumed present, and the !! throws
            // NullPointerException if CloudV2UserInfo.get returned null.
            val userName = userInfo!!.username
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // email.
            binding.userPreference.setTitle(
                if (TextUtils.isEmpty(userName)) userInfo!!.email else userName
            )
            binding.autoBackupSw.setSwitchListener { buttonView, isChecked ->
                CloudProvider.setWifiBackup(isChecked)
            }
        }

        binding.manualPreference.setOnClickListener {
            Toast.makeText(this, getString(R.string.backuping), Toast.LENGTH_LONG).show()
            // This toast appears at once, before the outcome is known; the result arrives later as
            // a success or failure event handled in initEvents.
            cloudViewModel.dispatch(CloudAction.BackupAction)
        }
        binding.backupPathPreference.setOnClickListener {
            ShowTextFragment.newInstance(
                getString(R.string.backup_location), getString(R.string.backup_path_msg)
            ).show(supportFragmentManager, "path")
        }
        // selectZipHelper is a property initializer, so it already exists here, before the restore
        // click below can call launch on it.
        selectZipHelper.registerLocalLauncher(this)

        binding.restorePreference.setOnClickListener {
            if (CloudProvider.getLastLoginType() == CloudV3Type.Local) {
                selectZipHelper.launch()
            } else {
                showRestoreDialog()
            }
        }

        // Only non-local logins get this listener; the local branch keeps the direct quitLogin
        // listener set earlier. Here, signing out needs a confirmation first.
        if (CloudProvider.getLastLoginType() != CloudV3Type.Local) binding.userPreference.setOnClickListener {
            ConfirmFragment.newInstance(
                getString(R.string.confirm_signout_cloud),
                btnText = getString(R.string.confirm_exit)
            ).apply {
                onConfirmClick = View.OnClickListener {
                    quitLogin()
                }
            }.show(supportFragmentManager, "confirm")
        }
    }

    private fun initEvents() {
        lifecycleScope.launch {
            // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
            // Only the two backup events produce a toast; every other event is ignored.
            cloudViewModel.viewEvents.collect {
                when (it) {
                    is CloudEvent.BackupFailedEvent -> {
                        val errorCode = it.errorInfo.errorCode
                        val errorMsg = it.errorInfo.errorMsg
                        val toast = Toast.makeText(
                            this@SpecificCloudActivity, getString(R.string.back_failed)
                                    + "errorCode = " + errorCode + "  errorMsg = " + errorMsg, Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                    CloudEvent.BackupSuccessEvent -> {
                        Toast.makeText(this@SpecificCloudActivity, getString(R.string.backup_success), Toast.LENGTH_LONG)
                            .show()
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * The login info must be cleared while getLastLoginType still returns the current type.
     * Calling clearLastLoginType first would pass a different type to clearLoginInfo.
     */
    private fun quitLogin() {
        BackupUtil.resetMD5()
        LoginConfigInfo.clearLoginInfo(CloudProvider.getLastLoginType())
        CloudProvider.clearLastLoginType()
        finish()

    }

    override fun getStateBarColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }

    override fun getNavigationColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }


    private fun showRestoreDialog() {
        val restoreDialog = RestoreListDialogFragment()
        // The list dialog is passed along so that it can be closed once the user confirms a
        // restore.
        restoreDialog.onRestoreCallback = {
            cloudRestore(it, restoreDialog);
        }
        restoreDialog.show(supportFragmentManager, "restore")
    }

    private fun cloudRestore(
        assetItem: AssetV2Item, restoreListDialogFragment: RestoreListDialogFragment
    ) {
        val fragment = ConfirmFragment.newInstance(
            getString(R.string.restore_title),
            getString(R.string.restore_message),
            btnText = getString(R.string.restore_title)
        )
        fragment.onConfirmClick = View.OnClickListener {
            fragment.dismiss();
            // The restore list is dismissed inside the coroutine, and only after dispatch returns.
            // The confirm dialog is already closed by then.
            lifecycleScope.launch {
                cloudViewModel.dispatch(CloudAction.RestoreAction(assetItem));
                restoreListDialogFragment.dismiss()
            }
        }
        fragment.show(supportFragmentManager, "confirm");
    }


    private fun localRestore(
        assetItem: AssetV2Item
    ) {
        val fragment = ConfirmFragment.newInstance(
            getString(R.string.restore_title),
            getString(R.string.restore_local_message),
            btnText = getString(R.string.restore_title)
        )
        // Unlike cloudRestore, there is no list dialog to close here, so the restore is dispatched
        // directly from the confirm click.
        fragment.onConfirmClick = View.OnClickListener {
            fragment.dismiss()
            cloudViewModel.dispatch(CloudAction.RestoreAction(assetItem));

        }
        fragment.show(supportFragmentManager, "confirm");
    }


    /**
     * The select callback gets a file path string, wraps it in a File and converts it to an
     * AssetV2Item for the local restore confirmation. Cancelling the picker does nothing.
     */
    var selectZipHelper = SelectZipHelper(selectCallback = {
        localRestore(AssetV2Item.convert(File(it)))
    }, cancelCallback = {})
}
