/*
 * Displays the signed-in or signed-out header and hands login taps to a listener the caller
 * supplies. init starts in the signed-out state, and setUserInfo then switches between
 * unsignedState and signState. Each state calls hideAll first, so only its own id and VIP views
 * show. setVipLevel picks the VIP or non-VIP row from vipType.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.allero.basework.util.DateUtil
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutMineUserStateBinding
import com.allero.timenote.user.UserInfo
import com.allero.timenote.utils.GlideUtil

class MineUserInfoView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Only the signed-out state calls this; signState detaches the name and avatar listeners.
     */
    var clickLoginListener: OnClickListener? = null

    companion object {
        const val TAG = "MineUserInfoView"
    }

    lateinit var binding: LayoutMineUserStateBinding

    init {
        binding = LayoutMineUserStateBinding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            true
        )
        unsignedState()
    }

    /**
     * Clears the id and both VIP rows; the name and avatar are always rewritten by the state that
     * follows.
     */
    private fun hideAll() {
        binding.useridTv.visibility = View.GONE
        binding.vipLevelLayout.visibility = View.GONE
        binding.notVipLayout.visibility = View.GONE
    }

    private fun unsignedState() {
        Log.d(TAG, "unsignedState")
        hideAll()
        binding.avatarIv.setImageResource(R.mipmap.ic_mine_logo)
        binding.usernameTv.text = context.getString(R.string.sigin_in_timenote)

        // The lambda reads clickLoginListener at tap time, so a listener assigned after
        // construction still receives the click; with none set, the tap does nothing.
        binding.usernameTv.setOnClickListener {
            clickLoginListener?.onClick(it)
        }
        binding.avatarIv.setOnClickListener {
            clickLoginListener?.onClick(it)
        }
    }

    private fun signState(userInfo: UserInfo) {
        Log.d(TAG, "unsignedState")
        hideAll()
        binding.useridTv.visibility = View.VISIBLE
        binding.useridTv.text = userInfo.userId.toString()
        binding.usernameTv.text = userInfo.nickname
        binding.usernameTv.setOnClickListener(null)
        binding.avatarIv.setOnClickListener(null)
        GlideUtil.loadPicture(
            binding.avatarIv,
            "${userInfo.avatarUrl}",
            resources.getDimensionPixelOffset(R.dimen.dp30)
        )
        setVipLevel(userInfo.vipType)
    }

    private fun setVipLevel(vipLevel: Int) {
        // 0 means no VIP; 1, 2 and 3 are the VIP types that show a date
        when (vipLevel) {
            1, 2, 3 -> {
                binding.vipLevelLayout.visibility = View.VISIBLE
                binding.vipTimeTv.text = DateUtil.timeStamp2DateString(System.currentTimeMillis())
            }

            0 -> {
                binding.notVipLayout.visibility = VISIBLE
            }

            else -> {
                // Any other value, such as 5 or -1, shows the VIP row without setting vipTimeTv,
                // so that view keeps its previous text.
                binding.vipLevelLayout.visibility = View.VISIBLE
            }

        }
    }

    /**
     * The id must belong to a view inside the inflated layout; otherwise the lookup finds nothing
     * and the call throws.
     */
    fun setOnclickListener(id: Int, onClickListener: OnClickListener) {
        binding.root.findViewById<View>(id).setOnClickListener(onClickListener)
    }

    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            unsignedState()
        } else {
            signState(userInfo)
        }
    }


}
