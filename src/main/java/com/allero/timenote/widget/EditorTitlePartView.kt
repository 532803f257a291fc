/*
 * Compound title row for the note editor. It inflates a layout holding a title EditText, an "add
 * title" prompt, and weather, mood and date views, and hands those child views to callers through
 * getters. Tapping the prompt hides it and shows the EditText. changeMode recomputes visibility
 * only from the current title text, so it must be called again after the text changes for the row
 * to match.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allero.timenote.databinding.LayoutEditorTitlePartBinding
import com.allero.timenote.widget.v4.EditToolbarState

class EditorTitlePartView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    private lateinit var binding: LayoutEditorTitlePartBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutEditorTitlePartBinding.inflate(layoutInflater, this, true)
        binding.addTitleLayout.setOnClickListener {
            binding.addTitleLayout.visibility = View.GONE
            binding.noteTitleEt.visibility = View.VISIBLE
        }
    }

    /**
     * Both views start GONE, then one is shown. In EDIT an empty title shows the prompt. In
     * PREVIEW an empty title leaves the prompt INVISIBLE. In both modes a non-empty title shows
     * the EditText. Any other state leaves both views GONE.
     */
    fun changeMode(mode: EditToolbarState) {
        binding.addTitleLayout.visibility = View.GONE
        binding.noteTitleEt.visibility = View.GONE
        when (mode) {
            EditToolbarState.EDIT -> {
                if (binding.noteTitleEt.text.isEmpty()) {
                    binding.addTitleLayout.visibility = View.VISIBLE
                }

                if (binding.noteTitleEt.text.isNotEmpty()) {
                    binding.noteTitleEt.visibility = View.VISIBLE
                }
            }

            EditToolbarState.PREVIEW -> {
                if (binding.noteTitleEt.text.isEmpty()) {
                    // INVISIBLE keeps the prompt's space in the layout while showing nothing, so
                    // the row height does not change.
                    binding.addTitleLayout.visibility = View.INVISIBLE

                }
                if (binding.noteTitleEt.text.isNotEmpty()) {
                    binding.noteTitleEt.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    fun getTitleEditText(): EditText {
        return binding.noteTitleEt
    }

    fun getWeatherIv(): ImageView {
        return binding.weatherIv
    }

    fun getMoodIv(): ImageView {
        return binding.moodIv
    }

    fun getDateTv(): TextView {
        return binding.dateTv
    }


}
