/*
 * Provides a search bar with a text field, a clear icon and a back icon. Each text change shows
 * the clear icon only for non-empty text and passes the text to the search callback. Clearing
 * empties the field, which sends an empty string to that callback, and then calls clearCallback.
 * The back icon finishes the hosting Activity.
 */
package com.allero.timenote.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.allero.timenote.databinding.DesignSearchToolbarBinding

class DesignSearchToolbar(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    lateinit var binding: DesignSearchToolbarBinding

    private var searchCallback: ((String) -> Unit)? = null
    var clearCallback: (() -> Unit)? = null

    init {
        val binding = DesignSearchToolbarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        this.binding = binding
        binding.clearIv.setOnClickListener {
            binding.contentEt.text.clear()
            clearCallback?.invoke()
        }
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.clearIv.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE

                searchCallback?.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The cast needs the view's context to be an Activity; any other context throws
        // ClassCastException on the click.
        binding.backIv.setOnClickListener {
            (context as Activity).finish()
        }
    }

    fun setOnSearchListener(callback: (String) -> Unit) {
        this.searchCallback = callback
    }

    fun setOnClearListener(callback: () -> Unit) {
        this.clearCallback = callback
    }


    /**
     * This is an overload, not an override of View.setOnClickListener. The id must name a view in
     * this toolbar's layout, or the lookup yields null and the call throws.
     */
    fun setOnClickListener(resId: Int, onClickListener: OnClickListener) {
        binding.root.findViewById<View>(resId).setOnClickListener {
            onClickListener.onClick(it)
        }
    }
}
