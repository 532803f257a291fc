/*
 * Builds the "mine" tab screen: it wires the menu rows and the user-state header to other
 * activities, shows day, week and month counts, and keeps the header in sync with the login state.
 * Counts flow one way: the fragment dispatches load actions to MineViewModel, and matching events
 * collected from its viewEvents fill the three text views. The header is refreshed from three
 * sources: UserManager.user when the view is created, login and logout callbacks from UserManager,
 * and a RESULT_OK from any activity started through the result launcher.
 */
package com.allero.timenote.business.main.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allero.timenote.R
import com.allero.timenote.business.about.AboutActivity
import com.allero.timenote.business.charge.LightChaserActivity
import com.allero.timenote.business.cloud.CloudActivity
import com.allero.timenote.business.feedback.FeedBackActivity
import com.allero.timenote.business.login.LoginCallback
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.WechatLoginActivity
import com.allero.timenote.business.main.mine.action.MineAction
import com.allero.timenote.business.main.mine.event.MineEvent
import com.allero.timenote.business.main.mine.viewmodel.MineViewModel
import com.allero.timenote.business.setting.SettingActivity
import com.allero.timenote.business.trash.TrashActivity
import com.allero.timenote.databinding.FragmentMineBinding
import com.allero.timenote.user.UserInfo
import kotlinx.coroutines.launch

class MineFragment : Fragment() {

    lateinit var binding: FragmentMineBinding
    lateinit var viewModel: MineViewModel
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. On RESULT_OK the header re-reads UserManager.user and
     * ignores the returned Intent.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {

           binding.userStateView.setUserInfo(UserManager.user)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = MineViewModel.getInstance(requireActivity())
        // 初始化 云存储
        binding.cloudPreference.setOnClickListener {
            startActivity(Intent(requireActivity(), CloudActivity::class.java))

        }

        //about
        binding.aboutPreference.setOnClickListener {
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }

        //设置
        binding.settingPreference.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        //回收站
        binding.trashPreference.setOnClickListener {
            startActivity(Intent(requireActivity(), TrashActivity::class.java))
        }
        //反馈
        binding.feedbackPreference.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedBackActivity::class.java))
        }
        binding.userStateView.setClickLoginListener {
            // A login click does nothing while a user is present, so the login screen opens only
            // when logged out.
            if (UserManager.user != null){
                return@setClickLoginListener
            }
            // Started through the launcher, so a successful login refreshes the header when the
            // login screen returns OK.
            launcher.launch(Intent(requireActivity(), WechatLoginActivity::class.java))
        }
        binding.userStateView.setOnclickListener(R.id.vip_level_layout){
            startActivity(Intent(requireActivity(),LightChaserActivity::class.java))
        }
        binding.userStateView.setUserInfo(UserManager.user)
        binding.userStateView.setOnclickListener(R.id.darkmode_iv){

        }
        binding.userStateView.setOnclickListener(R.id.not_vip_layout){
            // Unlike the VIP-level row above, this row starts the activity through the launcher,
            // so an OK result from LightChaserActivity refreshes the header.
            launcher.launch(Intent(requireActivity(),LightChaserActivity::class.java))
        }
        binding.userStateView.setOnclickListener(R.id.setting_iv){
            startActivity(Intent(requireActivity(),SettingActivity::class.java))
        }
        // The collector is launched before the load actions are dispatched. lifecycleScope runs it
        // at once on the main thread until its first suspension.
        initEvent()
        viewModel.dispatch(MineAction.LoadDayCountAction)
        viewModel.dispatch(MineAction.LoadMonthCountAction)
        viewModel.dispatch(MineAction.LoadWeekCountAction)
        initUserCallback()

    }

    private fun initUserCallback() {
        // Registration runs on every onViewCreated, while removal happens only in onDestroy.
        UserManager.registerLoginCallback(this.userCallback)
    }

    private val userCallback = object : LoginCallback {
        override fun onLoginIn(userInfo: UserInfo) {
            binding.userStateView.setUserInfo(userInfo)
        }

        override fun onLoginOut() {
            binding.userStateView.setUserInfo(null)
        }

    }

    private fun initEvent() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvents.collect { event ->
                if (event is MineEvent.LoadDayCountEvent) {
                    // toString is needed because an Int passed to setText is read as a string
                    // resource id. A count of 5 shows as "5".
                    binding.dayCountTv.text = (event.count).toString()
                } else if (event is MineEvent.LoadMonthCountEvent) {
                    binding.monthCountTv.text = (event.count).toString()
                } else if (event is MineEvent.LoadWeekCountEvent) {
                    binding.weekCountTv.text = (event.count).toString()
                }
            }

        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so UserManager stops calling into this fragment's
        // binding.
        UserManager.unregisterLoginCallback(this.userCallback)
        super.onDestroy()
    }

}
