/*
 * Bottom-sheet dialog that shows a file's name in an editable field and reports the edited text.
 * newInstance stores the path in the arguments, and onViewCreated reads it back, fills the field
 * and wires both buttons. Confirm passes the text to onSaveClickListener without dismissing, while
 * cancel only dismisses.
 */
package com.allero.timenote.business.main.caps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentRenameBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import java.io.File

class RenameFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentRenameBinding
    /**
     * The caller must set this; while it is null, confirm does nothing.
     */
    var onSaveClickListener: OnSaveListener? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRenameBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, toString on null yields "null", so the field shows "null".
        val filePath = arguments?.getString(KEY_FILE_PATH).toString()
        val file = File(filePath)
        // File.name keeps only the last segment, so "/a/b/note.txt" gives "note.txt".
        binding.nameEt.setText(file.name)

        binding.root.findViewById<View>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        binding.root.findViewById<View>(R.id.confirm_btn).setOnClickListener {
            onSaveClickListener?.let {
                it.onSave(binding.nameEt.text.toString())
            }
        }
    }


    companion object {
        const val  KEY_FILE_PATH = "file_path"
        public fun newInstance(fileName: String): RenameFragment {
            val renameFragment = RenameFragment()

            val bundle = Bundle()
            bundle.putSerializable(KEY_FILE_PATH, fileName)
            renameFragment.arguments = bundle
            return renameFragment
        }
    }

}
