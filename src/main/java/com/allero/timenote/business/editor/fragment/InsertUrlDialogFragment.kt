/*
 * Shows a bottom-sheet dialog where the user types a picture URL. Tapping confirm checks the text
 * and, if it passes, hands it to inputUrlCallback and closes the sheet. The close icon just
 * dismisses it.
 */
package com.allero.timenote.business.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentInsertUrlDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class InsertUrlDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentInsertUrlDialogBinding

    /**
     * Set by the caller before the user confirms; if it stays null, a valid URL is dropped when
     * the sheet closes.
     */
    var inputUrlCallback: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsertUrlDialogBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.confirmBtn.setOnClickListener {
            val content = binding.contentEt.text.toString()
            if (content.isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.picture_url_cannot_null),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (!content.startsWith("http") && !content.startsWith("https")) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.picture_url_not_valid),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            inputUrlCallback?.invoke(binding.contentEt.text.toString())
            dismiss()
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }
}
