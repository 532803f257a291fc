/*
 * Shows a bottom sheet with a logout button and a close control. It performs no logout itself: a
 * tap on the button is passed on to whatever listener the host assigned, and the close control in
 * the title dismisses the sheet.
 */
package com.allero.timenote.business.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allero.timenote.databinding.FragmentLoginOutBinding

class LoginOutFragmentBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var binding: FragmentLoginOutBinding

    /**
     * Left null, a tap on the logout button does nothing.
     */
    var loginOutClickListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginOutBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginOutBtn.setOnClickListener {
            loginOutClickListener?.onClick(it)
        }

        binding.titleLayout.setOnCloseClickListener {
            dismiss()
        }
    }


}
