/*
 * A toolbar of undo, redo, done, back and more buttons whose visible set follows an edit or
 * preview mode. changeMode records the mode and shows either the editing buttons or the back
 * button, and the click setters attach callbacks to the same bound views.
 */
package com.allero.timenote.widget.v4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.allero.timenote.databinding.LayoutEditToolbarV4Binding

class EditorToolbarV4(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    /**
     * Starts as PREVIEW, but init does not call changeMode, so button visibility follows the
     * layout until changeMode is first called. Assigning mode directly changes no views.
     */
    var mode = EditToolbarState.PREVIEW
    lateinit var binding: LayoutEditToolbarV4Binding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutEditToolbarV4Binding.inflate(inflater, this, true)
    }


    fun changeMode(editBarState: EditToolbarState) {
        mode = editBarState
        // All four buttons are hidden first, so a switch leaves no button from the previous mode.
        // INVISIBLE keeps their space, so the remaining buttons do not shift, and moreIv stays
        // unchanged in both modes.
        binding.redoIv.visibility = View.INVISIBLE
        binding.undoIv.visibility = View.INVISIBLE
        binding.doneIv.visibility = View.INVISIBLE
        binding.backIv.visibility = View.INVISIBLE
        when (editBarState) {
            EditToolbarState.EDIT -> {
                binding.doneIv.visibility = View.VISIBLE
                binding.undoIv.visibility = View.VISIBLE
                binding.redoIv.visibility = View.VISIBLE
            }
            EditToolbarState.PREVIEW -> {
                binding.backIv.visibility = View.VISIBLE
            }
        }
    }

    fun setUndoClickListener(onClickListener: OnClickListener) {
        binding.undoIv.setOnClickListener(onClickListener)
    }

    fun setRedoClickListener(onClickListener: OnClickListener) {
        binding.redoIv.setOnClickListener(onClickListener)
    }

    fun setBackClickListener(onClickListener: OnClickListener) {
        binding.backIv.setOnClickListener(onClickListener)
    }

    fun setDoneClickListener(onClickListener: OnClickListener) {
        binding.doneIv.setOnClickListener(onClickListener)
    }

    fun setMoreClickListener(onClickListener: OnClickListener) {
        binding.moreIv.setOnClickListener(onClickListener)
    }

    fun getMoreIv(): ImageView {
        return binding.moreIv
    }
}
