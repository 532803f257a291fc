/*
 * Builds the "mine" tab: a user card, a VIP slogan image, day, week and month counts, and entries
 * that open other screens. onViewCreated first fills the card from UserManager and registers a
 * login callback that keeps the card and slogan in step with later login and logout. It then wires
 * the click listeners, starts the event collector and only after that sends the three count loads.
 * Each count reply arrives as its own MineEvent and updates one text view, so the three may arrive
 * in any order.
 */
package com.allero.timenote.business.main.mine_v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.R
import com.allero.timenote.business.about.AboutActivity
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.activity.AssetRepositoryActivity
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.activity.SpecificCloudActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.feedback.FeedBackActivity
import com.allero.timenote.business.login.LoginCallback
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.main.mine.action.MineAction
import com.allero.timenote.business.main.mine.event.MineEvent
import com.allero.timenote.business.main.mine.viewmodel.MineViewModel
import com.allero.timenote.business.setting.SettingActivity
import com.allero.timenote.business.setting.darkmode.DarkModeSelectDialog
import com.allero.timenote.business.template.TemplateListActivity
import com.allero.timenote.business.trash.TrashActivity
import com.allero.timenote.databinding.FragmentMineV2Binding
import com.allero.timenote.user.UserInfo
import kotlinx.coroutines.launch

class MineFragmentV2 : Fragment() {

    lateinit var binding: FragmentMineV2Binding
    lateinit var viewModel: MineViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMineV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity, not the fragment, is passed to getInstance.
        viewModel = MineViewModel.getInstance(requireActivity())
        // The initial card is filled only while the host activity is not destroyed. A null
        // userInfo is passed through as is.
        if (!requireActivity().isDestroyed) {
            binding.userInfoView.setUserInfo(UserManager.userInfo)
        }

        // The callback writes through the lateinit binding, so it always touches the binding
        // assigned most recently.
        UserManager.registerLoginCallback(object : LoginCallback {
            override fun onLoginIn(userInfo: UserInfo) {
                // On login the card shows the new user and the slogan is made visible.
                binding.userInfoView.setUserInfo(userInfo)
                binding.vipSloganIv.visibility = View.VISIBLE
            }

            override fun onLoginOut() {
                binding.userInfoView.setUserInfo(null)
                binding.vipSloganIv.visibility = View.GONE
            }
        })

        // The slogan is shown only when a user exists and userInfo reports VIP. userInfo is
        // force-unwrapped, so a non-null getUser with a null userInfo throws.
        binding.vipSloganIv.visibility =
            if (UserManager.getUser() != null && UserManager.userInfo!!.isVip()) View.VISIBLE else View.GONE
        binding.cloudLayout.setOnClickListener {
            // If no LoginConfigInfo is stored for the last cloud login type, the picker screen
            // opens. Otherwise the screen for that specific cloud opens.
            val lastLoginType: CloudV3Type = CloudProvider.getLastLoginType()
            if (LoginConfigInfo.getLoginConfigInfo(lastLoginType) == null) {
                startActivity(Intent(requireActivity(), SelectCloudActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), SpecificCloudActivity::class.java))
            }
        }
        binding.trashLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), TrashActivity::class.java))
        }
        binding.templateLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), TemplateListActivity::class.java))
        }

        binding.assetRepositoryLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), AssetRepositoryActivity::class.java))
        }

        // This entry only shows a "function not open" toast.
        binding.paperLayout.setOnClickListener {
            Toast.makeText(requireActivity(), getString(R.string.function_not_open), Toast.LENGTH_SHORT).show()
        }

        binding.aboutPreference.setOnClickListener {
            //关于我们
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }

        // The softwareGuide entry opens FeedBackActivity.
        binding.softwareGuide.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedBackActivity::class.java))
        }

        // Like the paper entry, this only shows the "function not open" toast.
        binding.watchPreference.setOnClickListener {
            Toast.makeText(requireActivity(), getString(R.string.function_not_open), Toast.LENGTH_SHORT).show()
        }


        binding.toolbar.setMenuRightClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        binding.toolbar.setMenuLeftClickListener {
            //暗黑模式设置
            DarkModeSelectDialog().show(this.childFragmentManager, "dark_mode")
        }

        // The collector is launched before the dispatches below. lifecycleScope runs on the main
        // immediate dispatcher, so collect is already subscribed when the loads are sent.
        initEvent()
        // Three separate loads are sent. Each result comes back as its own event, handled in
        // initEvent.
        viewModel.dispatch(MineAction.LoadDayCountAction)
        viewModel.dispatch(MineAction.LoadMonthCountAction)
        viewModel.dispatch(MineAction.LoadWeekCountAction)
    }


    /**
     * 初始化数据
     */
    private fun initEvent() {
        // This is tied to the view's lifecycle, so it stops when the view is destroyed and a
        // recreated view starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            // viewEvents is collected for as long as the view lifecycle lasts. Each event type
            // writes only its own counter.
            viewModel.viewEvents.collect {
                when (it) {
                    is MineEvent.LoadDayCountEvent -> {
                        // The count is shown as its plain toString, for example 12 becomes "12".
                        binding.dayCountTv.text = it.count.toString()
                    }
                    is MineEvent.LoadMonthCountEvent -> {
                        binding.monthCountTv.text = it.count.toString()
                    }
                    is MineEvent.LoadWeekCountEvent -> {
                        binding.weekCountTv.text = it.count.toString()
                    }
                    else -> {}
                }
            }
        }
    }

}
