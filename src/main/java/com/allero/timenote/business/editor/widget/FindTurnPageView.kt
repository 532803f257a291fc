/*
 * Previous/next navigator for search matches with a position label; arrow clicks go to caller-set
 * lambdas. setCount treats current as 1-based and disables the arrow that would leave the range,
 * while setEnable switches both arrows together, so a later setEnable(true) overrides the boundary
 * state until setCount runs again.
 */
package com.allero.timenote.business.editor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutFindTurnpageBinding

class FindTurnPageView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var binding: LayoutFindTurnpageBinding

    var moveNextListener: (() -> Unit)? = null

    var movePreListener: (() -> Unit)? = null

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutFindTurnpageBinding.inflate(inflater, this, true)
        binding.turnNextIv.setOnClickListener {
            moveNextListener?.invoke()
        }
        binding.turnPreIv.setOnClickListener {
            movePreListener?.invoke()

        }

    }

    /**
     * Disabling also replaces the label with the not-found text; enabling leaves the label as it
     * was.
     */
    fun setEnable(enable: Boolean) {
        if(!enable){
            binding.countTv.text = context.getString(R.string.not_find_content)
        }
        binding.turnPreIv.isEnabled = enable
        binding.turnNextIv.isEnabled = enable
        binding.turnPreIv.alpha = if (binding.turnPreIv.isEnabled) 1f else 0.6f
        binding.turnNextIv.alpha = if (binding.turnNextIv.isEnabled) 1f else 0.6f
    }

    /**
     * For example, 1 of 3 disables only previous, 3 of 3 disables only next, and 1 of 1 disables
     * both; disabled arrows drop to 0.6 alpha.
     */
    fun setCount(current: Int, total: Int) {
        binding.countTv.text = String.format(context.getString(R.string.turn_page_wrap), current, total)
        binding.turnPreIv.isEnabled = current != 1
        binding.turnPreIv.alpha = if (binding.turnPreIv.isEnabled) 1f else 0.6f
        binding.turnNextIv.isEnabled = current != total
        binding.turnNextIv.alpha = if (binding.turnNextIv.isEnabled) 1f else 0.6f
    }


}
