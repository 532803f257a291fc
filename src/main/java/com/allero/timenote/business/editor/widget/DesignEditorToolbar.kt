/*
 * Toolbar view that inflates its own layout and hands close, undo and redo clicks to caller
 * listeners, plus an edit/finish toggle. The toggle keeps no state field: the text of editMenuTv
 * is the state, written by setEditState and flipped by the handler that setEditStateListener
 * installs.
 */
package com.allero.timenote.business.editor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.DesignEditToolbarBinding

class DesignEditorToolbar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var binding: DesignEditToolbarBinding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot true makes the inflated views children of this layout, and assigning
        // binding in init lets every setter below run right after construction.
        binding = DesignEditToolbarBinding.inflate(inflater, this, true)
    }


    fun setCloseListener(onClickListener: OnClickListener) {
        binding.closeIv.setOnClickListener(onClickListener)
    }

    fun setUndoClickListener(onClickListener: OnClickListener) {
        binding.undoIv.setOnClickListener(onClickListener)
    }

    fun setRedoClickListener(onClickListener: OnClickListener) {
        binding.redoIv.setOnClickListener(onClickListener)
    }

    fun setEditState(editorState: ToolbarEditorState) {
        when (editorState) {

            ToolbarEditorState.EDIT_STATE -> {
                binding.editMenuTv.text = context.getString(R.string.finish)
            }

            ToolbarEditorState.PREVIEW_STATE -> {
                binding.editMenuTv.text = context.getString(R.string.edit)
            }

            else -> {}
        }
    }

    fun setEditStateListener(onFinish: () -> Unit, onEdit: () -> Unit) {
        // The label is flipped before the callback runs; any label other than the finish string,
        // including whatever the layout shows at first, is treated as preview and calls onEdit.
        binding.editMenuTv.setOnClickListener {
            // 保存
            if (binding.editMenuTv.text.toString() == context.getString(R.string.finish)) {
                binding.editMenuTv.text = context.getString(R.string.edit)
                onFinish()

                // 编辑
            } else {
                binding.editMenuTv.text = context.getString(R.string.finish)
                onEdit()
            }
        }
    }
}
