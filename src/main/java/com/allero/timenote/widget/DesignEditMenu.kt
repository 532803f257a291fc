/*
 * Shows an editing menu with four panels: an overview of all actions, plus separate file, text and
 * block panels, of which at most one is visible. Every click handler first sets state and then
 * calls notifyState, which turns the state into panel visibility. The drawer icon switches between
 * the overview and nothing shown, the open buttons go to a sub-panel, and each back icon returns
 * to the overview.
 */
package com.allero.timenote.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.allero.timenote.databinding.LayoutDesignMenuBinding

class DesignEditMenu(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    lateinit var binding: LayoutDesignMenuBinding

    var state: EditMenuState = EditMenuState.INIT_STATE


    init {
        val binding = LayoutDesignMenuBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        this.binding = binding
        binding.drawerIv.setOnClickListener {
            // From any state other than SHOW_ALL_STATE this opens the overview, so a sub-panel
            // also closes to it; only from the overview does it hide everything.
            state = if (state == EditMenuState.SHOW_ALL_STATE) EditMenuState.INIT_STATE else EditMenuState.SHOW_ALL_STATE
            notifyState()
        }
        binding.openFileFrameLayout.setOnClickListener {
            state = EditMenuState.FILE_STATE
            notifyState()
        }
        binding.openTextFrameLayout.setOnClickListener {
            state = EditMenuState.TEXT_STATE
            notifyState()
        }
        binding.openBlockFrameLayout.setOnClickListener {
            state = EditMenuState.BLOCK_STATE
            notifyState()
        }
        binding.textBackIv.setOnClickListener {
            state = EditMenuState.SHOW_ALL_STATE
            notifyState()
        }
        binding.blockBackIv.setOnClickListener {
            state = EditMenuState.SHOW_ALL_STATE
            notifyState()
        }
        binding.fileBackIv.setOnClickListener {
            state = EditMenuState.SHOW_ALL_STATE
            notifyState()
        }
        // Applies INIT_STATE at creation, which hides all panels. Setting state from outside does
        // not redraw until a handler calls notifyState.
        notifyState()
    }

    /**
     * The id must name a view inside this menu's layout; otherwise findViewById yields null and
     * the call throws.
     */
    fun setOperationClickListener(id: Int, onClickListener: OnClickListener) {
        binding.root.findViewById<View>(id).setOnClickListener(onClickListener)
    }

    fun setVisible(id: Int, visibility: Int) {
        binding.root.findViewById<View>(id).visibility = visibility
    }

    private fun notifyState() {
        // Hiding all four first leaves only the panel chosen below visible; INIT_STATE falls to
        // the else branch and shows none.
        binding.blockScrollview.visibility = View.GONE
        binding.fileScrollview.visibility = View.GONE
        binding.textScrollview.visibility = View.GONE
        binding.allStateLinLayout.visibility = View.GONE
        when (state) {
            EditMenuState.SHOW_ALL_STATE -> {
                binding.allStateLinLayout.visibility = View.VISIBLE
            }
            EditMenuState.FILE_STATE -> {
                binding.fileScrollview.visibility = View.VISIBLE
            }
            EditMenuState.BLOCK_STATE -> {
                binding.blockScrollview.visibility = View.VISIBLE
            }
            EditMenuState.TEXT_STATE -> {
                binding.textScrollview.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
