/*
 * Callable that passes a list of files and the target document's URI to PdfMerger.merge on the IO
 * dispatcher. When that finishes, it sets a success message in the dialog and opens a folder
 * chooser at the same URI, both on the main thread.
 */
package com.allero.timenote.fragment

import androidx.appcompat.app.AlertDialog
import androidx.documentfile.provider.DocumentFile
import com.allero.timenote.R
import com.allero.timenote.util.IntentHelper
import com.allero.timenote.util.PdfMerger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfMergeListCallback(
    private val dialog: AlertDialog,
    private val fragment: NewCategoryFragment,
    private val mergePdf: DocumentFile?,
) : (List<File>) -> Unit {
    override fun invoke(p1: List<File>) {
        startConversion(p1);
    }

    fun startConversion(files: List<File>) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                PdfMerger.merge(files, mergePdf?.uri!!);
            }
            // This line runs only after the IO block returns, because withContext suspends the
            // coroutine until then.
            dialog.setMessage(fragment.getString(R.string.pdf_convert_success));
            IntentHelper.openFolderChooser(fragment.requireContext(), mergePdf?.uri!!);
        }
    }
}
