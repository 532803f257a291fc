/*
 * Shows a bottom-sheet dialog with restore progress for a named backup item. newInstance stores
 * the name in the fragment arguments. onViewCreated tints the progress bar with the theme's
 * loadingColor, shows the name and resets progress to 0. Callers then push updates through
 * setProgress, which needs the view to exist already because binding is lateinit.
 */
package com.allero.timenote.business.cloud.fragment.cloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import com.allero.basework.util.AttrUtil
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentRestoreProcessingBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class RestoreProcessingFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val RESTORE_NAME_KEY = "restore_name_key"
        fun newInstance(itemName: String): RestoreProcessingFragment {
            val args = bundleOf()
            val fragment = RestoreProcessingFragment()
            fragment.arguments = args
            // The arguments were assigned on the line above, so the !! here cannot fail.
            fragment.arguments!!.putString(RESTORE_NAME_KEY, itemName)

            return fragment
        }
    }

    lateinit var binding: FragmentRestoreProcessingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent container; the inflater
        // parameter is not used.
        binding = FragmentRestoreProcessingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SRC_IN keeps the drawable's shape but paints it entirely in the theme's loadingColor.
        binding.progressBar.progressDrawable.let {
            it.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    AttrUtil.getColor(requireActivity(), R.attr.loadingColor), BlendModeCompat.SRC_IN
                )
            )
        }

        binding.titleLayout.setOnCloseClickListener {
            dismiss()
        }

        // Throws if the fragment was built without arguments rather than through newInstance; a
        // missing key shows an empty string.
        binding.restoreTv.text = arguments!!.getString(RESTORE_NAME_KEY, "")

        binding.progressBar.setProgress(0)
    }

    /**
     * Must be called only after onCreateView, otherwise reading the lateinit binding throws
     * UninitializedPropertyAccessException.
     */
    fun setProgress(progress: Int) {
        binding.progressBar.setProgress(progress)
    }
}
