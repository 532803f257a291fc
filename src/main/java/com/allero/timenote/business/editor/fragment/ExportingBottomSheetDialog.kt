/*
 * A bottom sheet that shows a title taken from its arguments and a progress bar that the caller
 * moves through setProgress.
 */
package com.allero.timenote.business.editor.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.allero.timenote.R
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment

/**
 * Creation should go through getInstance, which always sets the title argument.
 */
class ExportingBottomSheetDialog : BaseCloseBottomSheetDialogFragment() {

    /**
     * Stays null until onViewCreated finds the bar in the inflated layout.
     */
    var progressBar: ProgressBar? = null

    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.bottom_sheet_progress, null)
    }

    override fun getTitle(): String {
        // Needs arguments to be present, as getInstance ensures; a bundle without the TITLE key
        // yields an empty title.
        return arguments!!.getString(TITLE, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    /**
     * A call made before onViewCreated has run is ignored, because progressBar is still null then.
     */
    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    companion object {

        const val TITLE = "title"

        fun getInstance(title: String):ExportingBottomSheetDialog{
            return ExportingBottomSheetDialog().apply {
                arguments = bundleOf(TITLE to title)
            }
        }
    }
}
