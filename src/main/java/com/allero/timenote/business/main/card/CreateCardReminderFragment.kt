/*
 * A bottom sheet for a card reminder that inflates its layout and closes on either button. No
 * value is read from the layout or passed back to the caller.
 */
package com.allero.timenote.business.main.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.databinding.FragmentCreateCardReminderBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class CreateCardReminderFragment : BaseBottomSheetDialogFragment() {

    lateinit var fragmentCreateCardReminderBinding: FragmentCreateCardReminderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentCreateCardReminderBinding = FragmentCreateCardReminderBinding.inflate(inflater)
        return fragmentCreateCardReminderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentCreateCardReminderBinding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // Confirm behaves the same as cancel and simply dismisses the sheet.
        fragmentCreateCardReminderBinding.confirmBtn.setOnClickListener {
            dismiss()
        }
    }

}
