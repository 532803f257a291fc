/*
 * Builds the settings screen and wires each preference row to its action: opening the lock,
 * location, login or profile screens, showing the dark-mode, category and template pickers, or
 * showing a toast. The user row reflects login state by two paths. onCreate fills it from the
 * current user, then loginCallback, registered at the end of onCreate and removed in onDestroy,
 * refreshes it on later sign-in and sign-out. Both paths write to the same binding, so the binding
 * must be inflated before the callback is registered.
 */
package com.allero.timenote.business.setting

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.category.fragment.SelectCategoryFragment
import com.allero.timenote.business.location.SetLocationActivity
import com.allero.timenote.business.login.LoginCallback
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.WechatLoginActivity
import com.allero.timenote.business.main.mine_v2.MineActivity
import com.allero.timenote.business.main.timeline.activity.TimelineSetTopActivity
import com.allero.timenote.business.password.SetLockActivity
import com.allero.timenote.business.setting.darkmode.DarkModeHelper
import com.allero.timenote.business.setting.darkmode.DarkModeSelectDialog
import com.allero.timenote.business.template.fragment.SelectTemplateSheetDialog
import com.allero.timenote.databinding.ActivitySettingBinding
import com.allero.timenote.user.UserInfo
import com.allero.timenote.utils.GlideUtil
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding

    /**
     * Kept in a field so the same instance can be passed to both registerLoginCallback and
     * unregisterLoginCallback.
     */
    private val loginCallback = object : LoginCallback {
        override fun onLoginIn(userInfo: UserInfo) {
            fillUserInfo(userInfo)
        }

        // Restores the signed-out look, undoing what fillUserInfo set: a tinted placeholder icon,
        // the sign-in title and a hidden subtitle.
        override fun onLoginOut() {
            binding.userinfoPreference.setImageResource(R.mipmap.ic_setting_unsign)
            binding.userinfoPreference.setTint(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@SettingActivity,
                        com.allero.theme.R.color.toolbar_icon_color
                    )
                )
            )
            val iconIv = binding.userinfoPreference.getView(R.id.icon_iv) as ImageView
            binding.userinfoPreference.setTitle(getString(R.string.sign_in_app))
            binding.userinfoPreference.setSubtitleVisibility(View.GONE)
            GlideUtil.loadPicture(iconIv, R.mipmap.ic_setting_unsign, 0)

        }
    }

    private fun fillUserInfo(userInfo: UserInfo) {
        // Clears the tint that the signed-out state applies, so the avatar is drawn in its own
        // colours.
        binding.userinfoPreference.setTint(null)
        val iconIv = binding.userinfoPreference.getView(R.id.icon_iv) as ImageView
        // With an empty or null avatar URL nothing is loaded, so the icon keeps whatever image it
        // already shows.
        if (!TextUtils.isEmpty(userInfo.avatarUrl)) {
            GlideUtil.loadCirclePicture(iconIv, userInfo.avatarUrl ?: "")
        }
        binding.userinfoPreference.setTitle(userInfo.nickname)
        binding.userinfoPreference.setSubtitle(userInfo.userId.toString())
        binding.userinfoPreference.setSubtitleVisibility(View.VISIBLE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.passwordPreference.setOnClickListener {
            startActivity(Intent(this, SetLockActivity::class.java))

        }

        binding.setTimelineTopPreference.visibility=View.GONE
        // Shows the current mode on open; the dialog's onItemClick then replaces it with the
        // string it passes back.
        binding.darkModePreference.setSubtitle(DarkModeHelper.getModeStr())
        binding.darkModePreference.setSubtitleVisibility(View.VISIBLE)
        binding.darkModePreference.setOnClickListener {
            val darkModeSelectDialog = DarkModeSelectDialog()
            darkModeSelectDialog.onItemClick = {
                binding.darkModePreference.setSubtitle(it)
            }
            darkModeSelectDialog.show(supportFragmentManager, "dark_mode")

        }

        // The language and theme rows only show a toast and open nothing.
        binding.languagePreference.setOnClickListener {
            Toast.makeText(
                this,
                getString(R.string.function_not_open),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.themePreference.setOnClickListener {
            Toast.makeText(
                this,
                getString(R.string.function_not_open),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.userinfoPreference.setOnClickListener {
            // The login state is checked on each click, so the target follows it at that moment:
            // with no user the row opens login, otherwise the profile screen.
            if (UserManager.getUser() == null) {
                startActivity(Intent(this, WechatLoginActivity::class.java))
            } else {
                startActivity(Intent(this, MineActivity::class.java))
            }
        }


        binding.locationPreference.setOnClickListener {
            startActivity(Intent(this, SetLocationActivity::class.java))
        }


        binding.defaultCategoryPreference.setOnClickListener {
            //default category
            val categoryLabel = this.getString(R.string.default_category)
            val fragment = SelectCategoryFragment.newInstance(categoryLabel)

            // The update runs in lifecycleScope and is cancelled if the activity is destroyed
            // first; the picker is dismissed right away without waiting for the update to finish.
            fragment.onSelectCategoryListener = { category ->
                lifecycleScope.launch {
                    NoteRepositoryManager.categoryRepo.updateDefaultCategory(category)
                }
                fragment.dismiss()
            }
            fragment.show(supportFragmentManager, "category")

        }

        binding.defaultTemplatePreference.setOnClickListener {
            val selectTemplateSheetDialog = SelectTemplateSheetDialog()
            // Choosing a template only closes the sheet; nothing here stores the choice.
            selectTemplateSheetDialog.onItemClickListener = {
                selectTemplateSheetDialog.dismiss()
            }
            selectTemplateSheetDialog.show(supportFragmentManager, "template")
        }

        binding.setTimelineTopPreference.setOnClickListener {
            startActivity(Intent(this, TimelineSetTopActivity::class.java))
        }

        // Fills the row only when a user is signed in; otherwise the row is left as inflated until
        // the callback fires.
        val userInfo = UserManager.getUser()
        userInfo?.let { fillUserInfo(userInfo) }
        UserManager.registerLoginCallback(loginCallback)

    }

    override fun onDestroy() {
        // Unregistered before super so that the callback, which writes to this activity's binding,
        // is not left registered after destruction.
        UserManager.unregisterLoginCallback(loginCallback)
        super.onDestroy()

    }
}
