/*
 * Bottom-sheet dialog that shows the fingerprint layout through view binding and attaches a click
 * listener to the fingerprint image once the view has been created.
 */
package com.allero.timenote.business.password.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.databinding.FragmentPasswordFingerDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class LockFingerDialogFragment : BaseBottomSheetDialogFragment() {

    companion object{
        const val TAG = "PasswordFingerDialogFragment"
        const val LOCK = "lock"
    }


    /**
     * Assigned in onCreateView, so reading it before then throws. It is inflated from the
     * fragment's own layoutInflater, without a parent container.
     */
    lateinit var binding: FragmentPasswordFingerDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FragmentPasswordFingerDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fingerPrintIv.setOnClickListener {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


}
