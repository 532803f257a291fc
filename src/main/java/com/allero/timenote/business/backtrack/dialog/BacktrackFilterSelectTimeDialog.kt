/*
 * A bottom-sheet dialog for picking a year and month, built through newInstance so both values
 * arrive in its arguments. Once the view is created, it presets the date picker from those
 * arguments. Every later change in the picker is pushed at once to onSelectTime. The dialog only
 * reports the current choice, and what confirming does is left to its caller.
 */
package com.allero.timenote.business.backtrack.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentFilterSelectTimeBinding
import com.allero.timenote.dialog.base.BaseCloseAndDoneBottomSheetDialogFragment
import java.util.Calendar

class BacktrackFilterSelectTimeDialog : BaseCloseAndDoneBottomSheetDialogFragment() {
    companion object {
        private const val KEY_YEAR = "year"
        private const val KEY_MONTH = "month"
        /**
         * Both keys are always written here, which the casts in onViewCreated rely on. Creating
         * the dialog any other way leaves the picker at its own default.
         */
        fun newInstance(year: Int, month: Int): BacktrackFilterSelectTimeDialog {
            val backtrackFilterSelectTimeDialog = BacktrackFilterSelectTimeDialog()
            val bundle = bundleOf(KEY_YEAR to year, KEY_MONTH to month)
            backtrackFilterSelectTimeDialog.setArguments(bundle)
            return backtrackFilterSelectTimeDialog
        }
    }

    /**
     * This is called on each picker change, not only when the user confirms, so the caller sees
     * every step. Null means changes go nowhere.
     */
    var onSelectTime: ((year: Int, month: Int) -> Unit)? = null

    lateinit var binding: FragmentFilterSelectTimeBinding
    override fun onCreateContentView(): View {
        binding = FragmentFilterSelectTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.select_time))
        // The day is set to the first and the year and month are overwritten, so the month never
        // rolls over; the time of day is kept. The
        // casts expect both keys that newInstance writes.
        if (arguments != null) {
            val c = Calendar.getInstance()
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.set(Calendar.YEAR, requireArguments().get(KEY_YEAR) as Int);
            c.set(Calendar.MONTH, requireArguments().get(KEY_MONTH) as Int);
            binding.datePickerView.setSelectedDate(c);
        }

        binding.datePickerView.setOnSelectedDateChangedListener {
            // MONTH is zero-based, so picking March reports month 2.
            onSelectTime?.invoke(it.get(Calendar.YEAR), it.get(Calendar.MONTH))
        }

    }
}
