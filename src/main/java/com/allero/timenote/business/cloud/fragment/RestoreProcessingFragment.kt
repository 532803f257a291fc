/*
 * Shows a bottom-sheet dialog that reports restore progress. newInstance stores the item name in
 * the arguments. onViewCreated tints the progress bar with the theme's second color, shows that
 * name and resets the bar to zero. Callers then move the bar through setProgress, and the close
 * control dismisses the sheet.
 */
package com.allero.timenote.business.cloud.fragment

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.allero.timenote.R
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.databinding.FragmentRestoreProcessingBinding
import com.allero.timenote.utils.ThemeUtil

class RestoreProcessingFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentRestoreProcessingBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestoreProcessingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SRC_IN keeps the drawable's own shape and alpha but replaces its color with the theme
        // color.
        binding.progressBar.progressDrawable.colorFilter =
            BlendModeColorFilter(
                ThemeUtil.getAttrColor(
                    requireActivity(),
                    R.attr.theme_second_color
                ), BlendMode.SRC_IN
            );
        binding.titleLayout.setOnCloseClickListener {
            dismiss()
        }

        // Arguments must have been set, as newInstance does; a missing name key shows an empty
        // string.
        binding.restoreTv.text = arguments!!.getString(RESTORE_NAME_KEY, "")
        binding.progressBar.progress = 0
    }


    /**
     * binding is assigned only in onCreateView, so calling this before the view exists throws an
     * uninitialized-property exception.
     */
    fun setProgress(progress:Int){
        binding.progressBar.progress = progress
    }

    companion object {
        const val RESTORE_NAME_KEY = "restore_name_key"
        fun newInstance(itemName: String): RestoreProcessingFragment {
            val args = bundleOf()
            val fragment = RestoreProcessingFragment()
            fragment.arguments = args
            // The name is written into the same empty bundle that was just attached as the
            // arguments.
            fragment.arguments!!.putString(RESTORE_NAME_KEY, itemName)
            return fragment
        }
    }
}
