/*
 * Main screen that pages between four fixed fragments through a bottom navigation bar and runs
 * one-time startup work. onCreate inflates the binding first, because every init step reads it,
 * then refreshes the stored user for VIP users, wires the navigation bar and the pager, registers
 * WeChat, starts location and seeds starter content on first launch. The fragment list is shared
 * by the pager adapter and the tab listener, so a tab index and a page index always point at the
 * same fragment instance.
 */
package com.allero.timenote

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.allero.basework.BaseActivity
import com.allero.repository.RepositoryManager
import com.allero.repository.entity.Caps
import com.allero.repository.entity.Card
import com.allero.repository.entity.Note
import com.allero.timenote.base.BaseFragmentAdapter
import com.allero.timenote.business.login.LoginManager
import com.allero.timenote.business.main.caps.CapsFragment
import com.allero.timenote.business.main.card.CardFragment
import com.allero.timenote.business.main.mine.MineFragment
import com.allero.timenote.business.main.timeline.TimelineFragment
import com.allero.timenote.databinding.ActivityMainBinding

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import com.allero.timenote.common.CoverHelper
import com.allero.timenote.common.FirstRun
import com.allero.timenote.util.CardStyles
import com.allero.timenote.wechat.WechatHelper
import com.allero.timenote.location.LocationApi
import com.allero.timenote.location.LocationConfig
import com.allero.timenote.net.ApiHolder
import com.allero.timenote.net.api.UserApi

class MainActivity : BaseActivity() {
    companion object {
        /**
         * These indices must match the order of fragmentList, since they are used directly as
         * pager positions.
         */
        const val HOME_INDEX = 0
        const val CARD_INDEX = 1
        const val CAPS_INDEX = 2
        const val MINE_INDEX = 3
        const val TAG: String = "MainActivity"
    }

    lateinit var binding: ActivityMainBinding

    /**
     * True only during the two-second window after a first back press; onKeyDown reads it to
     * decide whether to exit.
     */
    private var isExit = false

    private val fragmentList = listOf<Fragment>(
        TimelineFragment(),
        CardFragment(),
        CapsFragment(),
        MineFragment()
    )

    private fun initBottom() {
        // A null tint list makes the bottom icons keep their own drawable colours instead of a
        // tinted colour.
        binding.bottomNav.itemIconTintList = null;
        binding.bottomNav.setOnItemSelectedListener {
            val currentItem = binding.viewpager.currentItem
            val destItem = when (it.itemId) {
                R.id.home_item -> HOME_INDEX
                R.id.card_item -> CARD_INDEX
                R.id.caps_item -> CAPS_INDEX
                R.id.mine_item -> MINE_INDEX
                else -> HOME_INDEX
            }
            // Reselecting the current tab does nothing. Returning true below lets the navigation
            // bar mark the item as selected.
            if (currentItem != destItem) {
                // The outgoing fragment is told it is hidden before the pager moves, because pager
                // page changes do not trigger this callback on their own.
                fragmentList[currentItem].onHiddenChanged(true)
                binding.viewpager.setCurrentItem(destItem)
            }
            true
        }
    }

    // Seeds default notes, countdown cards and a caps entry on first launch.
    private fun initFirstFill() {
        if (FirstRun.isNeeded()) {
            lifecycleScope.launch {
                val coverPath = CoverHelper.uriToPath(
                    Uri.parse(
                        "android.resource://" + getPackageName() + "/mipmap/ic_note_default_cover"
                    )
                )
                val note = Note()
                // Both seed notes use the same fixed category id.
                note.categoryId = 99999L
                note.title = getString(R.string.first_title)
                // The first_note string is a format string, and the resolved default cover path is
                // put into it.
                note.content = String.format(getString(R.string.first_note), coverPath)
                note.time = System.currentTimeMillis()
                RepositoryManager.noteRepo.insert(note)

                val note2 = Note()
                note2.categoryId = 99999L
                note2.title = getString(R.string.first_save_note_title)
                note2.content = getString(R.string.first_save_note)
                note2.time = System.currentTimeMillis()
                RepositoryManager.noteRepo.insert(note2)

                // The first-run flag is set after the two notes are stored and before the cards
                // and caps entry are inserted.
                FirstRun.markDone()


                val time = Calendar.getInstance();
                time.setTime(Date(System.currentTimeMillis()))
                val year = time[Calendar.YEAR]
                // The life countdown ends 80 years from now at the same date and clock time. For
                // example, a launch in 2024 gives an end in 2104.
                time[Calendar.YEAR] = year + 80
                // Font style 2 on backgrounds the helper flags, 1 otherwise.
                val life = Card(
                    title = getString(R.string.life_countdown),
                    style = 1,
                    endTimeStamp = time.getTimeInMillis(),
                    background = 1,
                    position = 0,
                    fontStyle = if (CardStyles.isDark(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_card_background1
                            )
                        )
                    ) 2 else 1
                )

                RepositoryManager.cardRepo.insert(life)

                // This changes only the year, month and day, so the current time of day stays. A
                // launch in 2024 gives 1 January 2025 at the launch's clock time.
                time.set(year + 1, Calendar.JANUARY, 1)

                val nextYear = Card(
                    title = getString(R.string.new_year),
                    style = 1,
                    endTimeStamp = time.getTimeInMillis(),
                    background = 1,
                    position = 1,
                    fontStyle = if (CardStyles.isDark(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_card_background2
                            )
                        )
                    ) 2 else 1
                )
                RepositoryManager.cardRepo.insert(nextYear)
                val value = System.currentTimeMillis()
                // The calendar is reset to now because the previous set moved it into next year.
                time.setTime(Date(value))
                var hightSchoolExamYear = time[Calendar.YEAR]
                val month = time.get(Calendar.MONTH)
                val day = time[Calendar.DATE]
                // Calendar months count from zero, and the check is strictly after June. A launch
                // on 3 August 2024 gives 27 June 2025, while any day in June, including after the
                // 27th, keeps the current year.
                hightSchoolExamYear = if (month > Calendar.JUNE) {
                    hightSchoolExamYear + 1
                } else {
                    hightSchoolExamYear
                }
                time.set(hightSchoolExamYear, Calendar.JUNE, 27)
                val exam = Card(
                    title = getString(R.string.high_school_exam),
                    style = 1,
                    endTimeStamp = time.getTimeInMillis(),
                    background = 1,
                    position = 2,
                    fontStyle = 1
                )
                RepositoryManager.cardRepo.insert(exam)

                val caps = Caps(
                    desc = getString(R.string.caps_default_desc)
                )
                RepositoryManager.capsDao.insert(caps);

            }
        }
    }

    private fun initLocationApi() {
        LocationApi.get().start(this, LocationConfig.key1(), LocationConfig.key2())
    }


    // Refreshes the stored user info for VIP users.
    private fun initUserPref() {
        // No request is made when nobody is logged in or the user is not VIP.
        if (LoginManager.getUserInfo() == null) {
            return
        }
        if (!LoginManager.getUserInfo()!!.isVip) {
            return
        }
        lifecycleScope.launch {
            val userInfo = LoginManager.getUserInfo()
            try {
                val userInfoResult =
                    ApiHolder.get().getService(UserApi::class.java)
                        .fetchUser(userInfo!!.wxOpenId, "")
                // Each emission that has non-null data overwrites the saved user info. Exceptions
                // thrown while the request is made or collected are logged and swallowed.
                userInfoResult.collect {
                    Log.d(TAG, "user info = $it")
                    it.data?.let { it1 -> LoginManager.saveUserInfo(it1) }
                }

            } catch (e: Exception) {
                Log.d(TAG, "exception = $e")
            }

        }
    }

    private fun initViewPager() {
        // The adapter has a fixed count of four and returns the prebuilt fragments by position, so
        // they are never recreated here.
        binding.viewpager.adapter = BaseFragmentAdapter(this, 4) { fragmentList[it] }
        // Swiping is disabled, so pages change only through the bottom navigation listener.
        binding.viewpager.setUserInputEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUserPref()
        initBottom()
        initViewPager()
        initWechat()
        initLocationApi()
        initFirstFill()

    }

    // Back must be pressed twice within two seconds to exit.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true
                Toast.makeText(this, R.string.exit_str, Toast.LENGTH_SHORT).show()
                // After 2000 ms on the main looper the flag clears, and a later back press counts
                // as a first press again.
                Handler(Looper.getMainLooper()).postDelayed({ isExit = false }, 2000)
            } else {
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity.
                finishAffinity()
            }
        }
        // The key event is always reported as not handled, whatever key it is.
        return false
    }

    private fun initWechat() {
        WechatHelper.register(baseContext)
    }
}
