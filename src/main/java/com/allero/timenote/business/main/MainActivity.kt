/*
 * Hosts the main screen, a four-page ViewPager2 whose page changes only through the bottom
 * navigation bar. onCreate inflates the binding and gets MainViewModel and DataCompatViewModel
 * first. It then starts the startup work in order: a profile refresh for a VIP user, bar and pager
 * setup, WeChat and location init, the first-fill, OSS-compat and asset-scan actions, the
 * launch-count prompts and a silent cloud login. The companion index constants are positions in
 * fragmentList, which the adapter hands back, so the two must stay in the same order. Leaving the
 * app takes two back presses within two seconds.
 */
package com.allero.timenote.business.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.cloud.asset3.CloudV3Factory
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.CloudV3Type
import com.allero.location.LocationFactory
import com.allero.location.LocationManager
import com.allero.timenote.R
import com.allero.timenote.adapter.BaseFragmentAdapter
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.business.data.DataCompatAction
import com.allero.timenote.business.data.DataCompatViewModel
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.network.LoginApi
import com.allero.timenote.business.main.caps.CapsFragment
import com.allero.timenote.business.main.card.CardFragment
import com.allero.timenote.business.main.mine_v2.MineFragmentV2
import com.allero.timenote.business.main.timeline.TimelineFragmentV3
import com.allero.timenote.business.setting.constant.SettingProvider
import com.allero.timenote.business.wechat.WechatManager
import com.allero.timenote.databinding.ActivityMainBinding
import com.allero.timenote.dialog.CenterAlignFragment
import com.allero.timenote.dialog.CenterAlignInfo
import com.allero.timenote.network.HttpManager
import com.allero.timenote.utils.MarketUtil
import com.allero.timenote.utils.ScreenShotUtil
import com.microsoft.appcenter.analytics.Analytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    companion object {
        const val TAG = "MainActivity"
        /**
         * HOME 0 is TimelineFragmentV3, CARD 1 is CardFragment, CAPS 2 is CapsFragment and MINE 3
         * is MineFragmentV2; reordering either these values or fragmentList breaks tab switching.
         */
        const val HOME_INDEX = 0
        const val CARD_INDEX = 1
        const val CAPS_INDEX = 2
        const val MINE_INDEX = 3
    }

    /**
     * The instances live as long as the activity and the adapter returns these same objects, so
     * initBottom can call onHiddenChanged on the fragment the pager is actually showing.
     */
    private val fragmentList = listOf(
        TimelineFragmentV3(), CardFragment(), CapsFragment(), MineFragmentV2()
    )
    lateinit var binding: ActivityMainBinding

    lateinit var mainViewModel: MainViewModel

    lateinit var dataCompatViewModel: DataCompatViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and both view models are set up before the init calls because every step
        // below reads binding or dispatches to a view model.
        binding = ActivityMainBinding.inflate(layoutInflater)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        dataCompatViewModel = ViewModelProvider(this)[DataCompatViewModel::class.java]
        setContentView(binding.root)
        ScreenShotUtil.fillSize(this)

        initUserPref()

        initBottom()

        initViewPager()

        initWechat()

        initLocationApi()

        initFirstFill()

        initOSSCompat()

        initMarket()

        initFirstScanAssets()

        initCloud()
    }

    /**
     * Runs on every onCreate, including when a configuration change recreates the activity;
     * nothing in this activity stops the action from being dispatched again.
     */
    private fun initOSSCompat() {
        dataCompatViewModel.dispatch(DataCompatAction.OSSCompatAction)
    }

    private fun initFirstScanAssets() {
        mainViewModel.dispatch(MainAction.FirstScanAssetAction)
    }

    private fun initCloud() {
        // UNKNOWN means no earlier cloud login, so neither a silent login nor a backup is
        // attempted.
        val type = CloudProvider.getLastLoginType()
        if (type == CloudV3Type.UNKNOWN) {
            return
        }
        val cloudConfigInfo = LoginConfigInfo.getLoginConfigInfo(type)
        if (cloudConfigInfo == null) {
            Log.d(TAG, "initCloud cloudConfigInfo is null")
            return
        }
        val cloudViewModel = CloudViewModel.getInstance(this)
        val cloudApi = CloudV3Factory.create(applicationContext, type)
        //切换云平台
        CloudV3Manager.switchCloud(cloudApi)
        val backupCloudAction = CloudAction.BackupAction
        Log.d("BaseCloudFragment", "loadLoginInfo $type = $cloudConfigInfo")
        // The silent-login action carries a redirection action that wraps BackupAction, so a
        // single dispatch hands the view model both the login and the backup that goes with it.
        val redirectionAction = CloudAction.LoginInRedirectionAction(backupCloudAction)
        val loginSilenceAction =
            CloudAction.LoginSilenceAction(cloudConfigInfo, this, redirectionAction)

        cloudViewModel.dispatch(loginSilenceAction)

    }

    private fun initMarket() {
        // The count is read before it is increased, so both checks use the value from before this
        // launch's increment.
        val launchCount = SettingProvider.getLaunchCount()
        SettingProvider.increaseLaunchCount()
        // The rating dialog shows when the count is a positive multiple of 4 (4, 8, 12…) and no
        // rating is recorded; a count of 20 passes this and the multiple-of-5 check, so both
        // dialogs open in one launch.
        if (launchCount > 0 && launchCount % 4 == 0) {
            if (!SettingProvider.isGoodComment()) {
                val title = getString(R.string.give_good_comment)
                val content = getString(R.string.good_comment_desc)
                val centerAlignInfo = CenterAlignInfo(
                    title, content, R.mipmap.good_comment, getString(R.string.support_right_now)
                )
                val centerAlignFragment =
                    CenterAlignFragment.newInstance(centerAlignInfo)
                // Only the action button records the rating, so closing the dialog any other way
                // brings it back at the next multiple of 4.
                centerAlignFragment.onActionClickListener = {
                    MarketUtil().startMarket(this@MainActivity)
                    centerAlignFragment.dismiss()
                    SettingProvider.setGoodCommented()
                }

                centerAlignFragment.show(supportFragmentManager, "")


            }
        }

        //5的倍数时，提示备份
        if (launchCount > 0 && launchCount % 5 == 0) {
            val type = CloudProvider.getLastLoginType()
            // The backup prompt is shown only to users who have logged into a cloud before, until
            // they have followed it once.
            if (type != CloudV3Type.UNKNOWN && !SettingProvider.isShowBackup()) {
                val title = getString(R.string.backup_tips)
                val content = getString(R.string.backup_desc)
                val centerAlignInfo =
                    CenterAlignInfo(title, content, R.mipmap.ic_backup, getString(R.string.go_backup))
                val backupTipFragment =
                    CenterAlignFragment.newInstance(centerAlignInfo)

                // The flag is saved before the dialog closes and SelectCloudActivity opens, so the
                // prompt stays gone even if the user backs out of that screen.
                backupTipFragment.onActionClickListener = {
                    SettingProvider.setBackup()
                    backupTipFragment.dismiss()
                    startActivity(Intent(this@MainActivity, SelectCloudActivity::class.java))
                }
                backupTipFragment.show(supportFragmentManager, "")
            }
        }
    }

    override fun getNavigationColor(): Int {
        return getColor(com.allero.theme.R.color.bottom_navigation_color)
    }

    private fun initFirstFill() {
        mainViewModel.dispatch(MainAction.FirstFillContentAction)
    }

    private fun initLocationApi() {
        LocationManager.getInstance()
            .init(this, LocationFactory.createAmap(), LocationFactory.createSystem())
    }

    private fun initWechat() {
        WechatManager.init(baseContext)
    }

    private fun initUserPref() {
        // Only a logged-in VIP user is refreshed; anyone else returns early with no network call.
        val user = UserManager.getUser()
        if (user == null) {
            return
        }
        if (!user.isVip()) {
            return
        }
        // The coroutine is in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val api = HttpManager.retrofit.create(LoginApi::class.java)
                // Errors emitted by the flow are swallowed by catch, and the try block takes
                // exceptions thrown outside it, such as the NullPointerException from wxOpenId!!
                // when the ID is null; both are only logged.
                api.login(user.wxOpenId!!, "").catch {
                    Log.d(TAG, "login error")
                }.collect {
                    Log.d(TAG, "user info = $it")
                    // The cached user is replaced only when the response carries data; a null data
                    // field leaves it unchanged.
                    it.data?.let { updatedUser -> UserManager.setUser(updatedUser) }
                }
            } catch (e: Exception) {
                Log.d(TAG, "exception = $e")
            }

        }
    }

    private fun initBottom() {
        // A null tint list makes the bar draw each icon in its own drawable colors instead of one
        // tint.
        binding.bottomNav.itemIconTintList = null
        // Matches the status bar to the home tab, which the pager shows first.
        setStateBar(getColor(com.allero.theme.R.color.color_background_pure))
        binding.bottomNav.setOnItemSelectedListener { item: MenuItem ->
            val currentIndex = binding.viewpager.currentItem
            var index: Int
            when (item.itemId) {
                R.id.home_item -> {
                    setStateBar(getColor(com.allero.theme.R.color.color_background_pure))
                    index = HOME_INDEX
                    Analytics.trackEvent("click_home")
                }

                R.id.card_item -> {
                    index = CARD_INDEX
                    resetStateColor()
                    Analytics.trackEvent("click_card")
                }

                R.id.caps_item -> {
                    index = CAPS_INDEX
                    resetStateColor()
                    Analytics.trackEvent("click_caps")
                }

                R.id.mine_item -> {
                    index = MINE_INDEX
                    resetStateColor()
                }

                else -> {
                    index = HOME_INDEX
                    autoStateBarLight()
                }
            }

            // Reselecting the current tab does nothing; otherwise the outgoing fragment is told
            // through onHiddenChanged(true) that it is hidden, and the pager jumps with no scroll
            // animation.
            if (currentIndex != index) {
                fragmentList[currentIndex].onHiddenChanged(true)
                binding.viewpager.setCurrentItem(index, false)
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
    }


    private fun initViewPager() {
        binding.viewpager.adapter =
            BaseFragmentAdapter(this, 4, { fragmentList[it] })
        // A limit of 4 keeps all four pages attached once created, so switching tabs does not tear
        // them down and rebuild them.
        binding.viewpager.offscreenPageLimit = 4
        // Swiping is off, so pages change only through the bottom bar and the two stay in step.
        binding.viewpager.isUserInputEnabled = false
    }

    /**
     * Stays true for two seconds after a first back press; a second press inside that window
     * leaves.
     */
    private var isExit = false
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true
                Toast.makeText(this, R.string.exit_str, Toast.LENGTH_SHORT).show()
                // A press at 0 s shows the toast and a press at 1.5 s calls finishAndRemoveTask; a
                // press at 2.5 s finds the flag cleared and shows the toast again.
                Handler(Looper.getMainLooper()).postDelayed({ isExit = false }, 2000L)
            } else {
                finishAndRemoveTask()
            }
        }
        // Returns false for every key, back included, and never calls super.onKeyDown.
        return false
    }

    override fun isTransparent(): Boolean {
        return true
    }
}
