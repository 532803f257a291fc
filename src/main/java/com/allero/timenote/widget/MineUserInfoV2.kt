/*
 * Shows a profile header: a login prompt when no user is given, or avatar, nickname, id and VIP
 * status when one is. setUserInfo chooses unSign or sign, and both call allGone first so only the
 * chosen state's views stay visible. The click listeners set in init check UserManager when
 * tapped, so they follow the current login state rather than the state that was last bound.
 */
package com.allero.timenote.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.allero.timenote.R
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.login.WechatLoginActivity
import com.allero.timenote.business.main.mine_v2.MineActivity
import com.allero.timenote.databinding.LayoutUserInfoV2Binding
import com.allero.timenote.user.UserInfo
import com.allero.timenote.utils.GlideUtil
import com.allero.timenote.utils.IntentUtil

class MineUserInfoV2(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    lateinit var binding: LayoutUserInfoV2Binding

    init {
        binding = LayoutUserInfoV2Binding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            true
        )

        binding.notVipDescFrameLayout.setOnClickListener {
            if (UserManager.getUser() == null) {
                context.startActivity(Intent(context, WechatLoginActivity::class.java))
            } else {
                // The cast requires the view to be inflated with an Activity context.
                IntentUtil.goChargeActivity(context as Activity)
            }
        }

        binding.vipDescFrameLayout.setOnClickListener {
            IntentUtil.goChargeActivity(context as Activity)
        }

        binding.unsignedLinearLayout.setOnClickListener {
            context.startActivity(Intent(context, MineActivity::class.java))
        }

    }

    /**
     * Hides only the state-specific views; nameTv and iconIv stay visible and are rewritten by
     * whichever state runs next.
     */
    private fun allGone() {
        binding.notVipDescFrameLayout.visibility = GONE
        binding.vipDescFrameLayout.visibility = GONE
        binding.idTv.visibility = GONE
    }

    private fun unSign() {
        allGone()
        binding.nameTv.text = context.getString(R.string.click_for_login)
        // Replaces the listener set in init, and sign never restores it, so after unSign this row
        // chooses between login and MineActivity.
        binding.unsignedLinearLayout.setOnClickListener {
            if (UserManager.getUser() == null) {
                context.startActivity(Intent(context, WechatLoginActivity::class.java))
            } else {
                context.startActivity(Intent(context, MineActivity::class.java))
            }
        }

        binding.iconIv.setImageResource(R.mipmap.ic_setting_unsign)
        // Tints the placeholder icon; sign clears this filter before loading the avatar, otherwise
        // the photo would render as a flat tint.
        binding.iconIv.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, com.allero.theme.R.color.toolbar_icon_color),
                BlendModeCompat.SRC_IN
            )

        binding.notVipDescFrameLayout.visibility = VISIBLE
    }

    private fun sign(userInfo: UserInfo) {
        allGone()
        binding.iconIv.colorFilter = null
        // The string template turns a null avatarUrl into the text "null" instead of passing null.
        GlideUtil.loadCirclePicture(binding.iconIv, "${userInfo.avatarUrl}")
        binding.nameTv.text = userInfo.nickname
        // Example: userId 42 is shown as "id:42".
        binding.idTv.text = "id:${userInfo.userId}"
        binding.idTv.visibility = VISIBLE

        if (!userInfo.isVip()) {
            binding.notVipDescFrameLayout.visibility = VISIBLE
        } else {
            binding.vipDescFrameLayout.visibility = VISIBLE
            binding.vipLevelTv.text = UserManager.userInfo!!.getVipDesc()
        }
    }

    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            unSign()
        } else {
            sign(userInfo)
        }
    }


}
