/*
 * Find-and-replace bar that forwards the typed search and replacement text to caller-set lambdas.
 * Its search and replace buttons are enabled and fully opaque only while their own field holds
 * text, otherwise disabled at half opacity. Closing the bar calls onHideListener and then hides
 * the view itself.
 */
package com.allero.timenote.business.editor.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.allero.timenote.business.editor.defaultImpl.TextWatcherDefaultImpl
import com.allero.timenote.databinding.LayoutSearchAndReplaceBinding

class FindFunctionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var binding: LayoutSearchAndReplaceBinding

    /**
     * The listeners are read at click time, so they can be set after construction; while one is
     * null its click only does the view's own work, such as hiding.
     */
    var onHideListener: (() -> Unit)? = null

    var onSearchListener: ((word: String) -> Unit)? = null

    var onReplaceListener: ((word: String, replaceWord: String) -> Unit)? = null

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutSearchAndReplaceBinding.inflate(inflater, this, true)

        binding.hideIv.setOnClickListener {
            onHideListener?.invoke()
            visibility = View.GONE
        }

        binding.searchIv.setOnClickListener {
            onSearchListener?.invoke(binding.searchEt.text.toString())
        }

        binding.replaceIv.setOnClickListener {
            // The replace button's state follows only replaceEt, so this can pass an empty search
            // word.
            onReplaceListener?.invoke(binding.searchEt.text.toString(), binding.replaceEt.text.toString())
        }

        binding.searchEt.addTextChangedListener(object : TextWatcherDefaultImpl() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEditEnable(binding.searchIv, s)
            }
        })
        binding.replaceEt.addTextChangedListener(object : TextWatcherDefaultImpl() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEditEnable(binding.replaceIv, s)
            }
        })
        // The text watchers fire only on later changes, so the starting button state is set here
        // from the current field contents.
        setEditEnable(binding.searchIv, binding.searchEt.text)
        setEditEnable(binding.replaceIv, binding.replaceEt.text)
    }

    private fun setEditEnable(view:View, s: CharSequence?){
        view.isEnabled = !TextUtils.isEmpty(s)
        view.alpha = if(view.isEnabled)1f else 0.5f
    }

    /**
     * Looks the id up anywhere in the inflated layout, letting callers attach listeners to views
     * this class does not wire itself.
     */
    fun setOnClickListener(@IdRes viewId: Int, onClickListener: OnClickListener){
        binding.root.findViewById<View>(viewId).setOnClickListener(onClickListener)
    }
}
