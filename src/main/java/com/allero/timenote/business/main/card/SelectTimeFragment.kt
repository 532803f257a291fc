/*
 * Shows a bottom sheet where the user picks a date within years 1000 to 9999, optionally prefilled
 * from a timestamp. getInstance stores that timestamp in the arguments under TIME, and
 * onViewCreated reads it back into the picker. Confirm passes the selected date to
 * onTimeResultCallback as epoch milliseconds and then dismisses. Cancel only dismisses. The caller
 * must set the callback before the user confirms, or the result is lost.
 */
package com.allero.timenote.business.main.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.allero.timenote.databinding.FragmentCreateCardStartTimeBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import java.util.Calendar
import java.util.Date

class SelectTimeFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentCreateCardStartTimeBinding
    /**
     * When this is null, confirm still closes the sheet but reports nothing.
     */
    var onTimeResultCallback : OnTimeResultCallback? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateCardStartTimeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            onTimeResultCallback?.onTimeResult(binding.datePickerView.selectedDate.timeInMillis)
            dismiss()
        }

        // Selectable range: 1000-01-01 to 9999-12-31
        var s = Calendar.getInstance()
        // The time of day stays at the current time.
        s.set(1000, Calendar.JANUARY, 1)
        var e = Calendar.getInstance()
        e.set(9999, Calendar.DECEMBER, 31)

        var defaultCal = Calendar.getInstance()
        // The null check on the key matters because getLong returns 0 for a missing key, which
        // would otherwise preselect the epoch.
        if (arguments != null && arguments!![TIME] != null) {
            var time = arguments!!.getLong(TIME)
            defaultCal.time = Date(time)
            // Without the argument, the picker keeps whatever selected date it already has.
            binding.datePickerView.selectedDate = defaultCal
        }
        binding.datePickerView.startDate = s
        binding.datePickerView.endDate = e

    }

    companion object {
        const val TIME = "time"

        /**
         * The timestamp is in epoch milliseconds, the same unit confirm returns.
         */
        fun getInstance(timeStamp: Long): SelectTimeFragment {
            return SelectTimeFragment().apply {
                arguments = bundleOf(
                    TIME to timeStamp
                )
            }
        }
    }
}
