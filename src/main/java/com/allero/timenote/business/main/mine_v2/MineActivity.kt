/*
 * Shows the signed-in user's id, nickname, registration date and VIP description, and lets the
 * user log out or ask for a refresh. onCreate sets up the binding and view model, fills the
 * fields, wires the logout dialog and the toolbar refresh, sends the WeChat init action and then
 * starts listening for view-model events. The fields are always filled from UserManager.userInfo
 * rather than from event data, so each success event only triggers a re-read of that shared state.
 */
package com.allero.timenote.business.main.mine_v2

import android.os.Bundle
import android.view.View
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.action.LoginAction
import com.allero.timenote.business.login.event.LoginEvent
import com.allero.timenote.business.login.viewmodel.LoginViewModel
import com.allero.timenote.business.setting.dialog.LoginOutFragmentBottomSheetDialog
import com.allero.timenote.databinding.ActivityMineBinding
import kotlinx.coroutines.launch

class MineActivity : BaseActivity() {
    companion object {
        const val TAG = "MineActivity"
    }

    lateinit var binding: ActivityMineBinding
    lateinit var viewModel: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineBinding.inflate(layoutInflater)
        viewModel = LoginViewModel.getInstance(this)
        setContentView(binding.root)
        // binding must be assigned before this call, because updateUserInfo reads the lateinit
        // binding.
        updateUserInfo()

        binding.loginOutBtn.setOnClickListener {
            val dialog = LoginOutFragmentBottomSheetDialog()
            dialog.loginOutClickListener = View.OnClickListener {
                dialog.dismiss()
                // The activity is finished before UserManager.loginOut runs, both inside the same
                // click callback.
                finish()
                UserManager.loginOut()
            }
            dialog.show(supportFragmentManager, "loginout_dialog")
        }
        // This activity is passed with the action.
        viewModel.dispatch(LoginAction.InitWechatAction(this))
        binding.toolbar.setMenuRightClickListener {
            // The refreshed user comes back later as LoginEvent.UpdateInfoSuccess in
            // processEvents, not as a return value.
            viewModel.dispatch(LoginAction.UpdateUserAction(this))
        }

        processEvents()
    }

    fun updateUserInfo() {
        // When userInfo is null nothing is touched, so the fields keep whatever the layout shows.
        UserManager.userInfo?.let {
            binding.userIdItem.setSubtitle(it.userId.toString())
            binding.nicknameItem.setSubtitle(it.nickname.toString())
            // registerTime is force-unwrapped, so a user object with a null registerTime throws
            // here.
            binding.registerItem.setSubtitle(DateUtil.timeStamp2DateString(it.registerTime!!))
            binding.vipItem.setSubtitle(it.getVipDesc())
        }
    }

    fun processEvents() {
        // Collection runs in the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is LoginEvent.UpdateInfoSuccess -> {
                        Log.d(TAG, "UpdateInfoSuccess user = $it")
                        updateUserInfo()
                    }
                    is LoginEvent.LoginWechatFailed ->
                        Unit
                    is LoginEvent.LoginWechatSuccess -> {
                        updateUserInfo()
                    }
                    else -> Unit
                }
            }
        }

    }
}
