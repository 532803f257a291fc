/*
 * Bottom-sheet picker that offers number or fingerprint locking. The host sets the two listener
 * properties before showing it, and each row click forwards to its listener and then dismisses the
 * sheet.
 */
package com.allero.timenote.business.password.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.databinding.FragmentPasswordTypeDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class LockTypeDialogFragment: BaseBottomSheetDialogFragment(){


    lateinit var binding: FragmentPasswordTypeDialogBinding

    /**
     * Held only in memory, so a copy that the framework rebuilds after recreation has both
     * listeners null, and its rows then just dismiss.
     */
    var onNumberClickListener: View.OnClickListener ?= null
    var onFingerClickListener: View.OnClickListener ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordTypeDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordLinLayout.setOnClickListener {
            // The listener runs before dismiss, so it can open a follow-up dialog while this sheet
            // is still showing.
            onNumberClickListener?.onClick(it)
            this@LockTypeDialogFragment.dismiss()
        }
        binding.fingerLinLayout.setOnClickListener {
            onFingerClickListener?.onClick(it)
            this@LockTypeDialogFragment.dismiss()
        }

    }


}
