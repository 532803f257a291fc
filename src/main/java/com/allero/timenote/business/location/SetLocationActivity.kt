/*
 * Shows the saved locations, lets the user add, edit or delete them, and toggles the auto-location
 * setting. onCreate inflates the layout, gets LocationViewModel, wires the adapter, switch and
 * listeners, starts collecting view events and then dispatches LoadLocationAction. Each user
 * action goes to the view model as a LocationAction, and the list is redrawn only when a
 * LoadLocationEvent arrives on viewEvents. The input and confirm dialogs report back through
 * callbacks that are set on the fragment before it is shown.
 */
package com.allero.timenote.business.location

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.location.adapter.LocationAdapter
import com.allero.timenote.business.location.fragment.LocationInputBottomSheetDialogFragment
import com.allero.timenote.business.setting.constant.SettingProvider
import com.allero.timenote.databinding.ActivitySetLocationBinding
import com.allero.timenote.dialog.ConfirmFragment
import kotlinx.coroutines.launch

/**
 *
 * 地址管理
 */

class SetLocationActivity : BaseActivity() {

    /**
     * These lateinit fields are set in onCreate and initRecyclerView, so reading them before those
     * calls throws.
     */
    lateinit var binding: ActivitySetLocationBinding
    lateinit var viewModel: LocationViewModel
    lateinit var locationAdapter: LocationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetLocationBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[LocationViewModel::class.java]

        setContentView(binding.root)
        initRecyclerView()
        initSwitch()
        initListener()
        initEvents()
        // The load is dispatched after initEvents has launched its collector.
        viewModel.dispatch(LocationAction.LoadLocationAction)
    }

    private fun initSwitch() {
        // The switch starts from the stored setting rather than from any saved view state.
        binding.autoLocationPreference.isChecked = SettingProvider.isAutoLocation()
    }

    private fun initListener() {
        binding.addBtn.setOnClickListener {
            val title = getString(R.string.add_location)
            val hint = getString(R.string.input_location_here)
            val fragment = LocationInputBottomSheetDialogFragment.newInstance(title, hint)
            // The callback reads the dialog's text and switch only when the user confirms, then
            // sends them as a new location.
            fragment.confirmCallback = {
                viewModel.dispatch(
                    LocationAction.InsertLocationAction(
                        fragment.editText.text.toString(),
                        fragment.switchWidget.isChecked
                    )
                )
                fragment.dismiss()
            }
            fragment.show(supportFragmentManager, "add")
        }
        // Toggle the switch and persist the new auto-location setting
        binding.autoLocationPreference.setOnClickListener {
            lifecycleScope.launch {
                // The click handler flips the checked state itself and then stores the flipped
                // value. For example, an unchecked switch becomes checked and true is saved.
                binding.autoLocationPreference.isChecked =
                    !binding.autoLocationPreference.isChecked
                SettingProvider.setAutoLocation(binding.autoLocationPreference.isChecked)
            }
        }
    }

    private fun initRecyclerView() {
        locationAdapter = LocationAdapter()

        locationAdapter.setOnItemLongClickListener(object : OnItemLongClickListener{
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                val title = getString(R.string.confirm_delete_location)
                val fragment = ConfirmFragment.newInstance(title)
                fragment.onConfirmClick = View.OnClickListener {
                    // The position is the one captured at the long press, and the adapter's data
                    // at that position is read only when delete is confirmed.
                    viewModel.dispatch(LocationAction.DeleteLocationAction(locationAdapter.data[position]))
                    fragment.dismiss()
                }
                fragment.show(supportFragmentManager, "delete")
                // Returning true marks the long press as handled.
                return true
            }
        })

        locationAdapter.setOnItemClickListener { _, _, position ->
            val title = getString(R.string.edit_location)
            val hint = getString(R.string.input_location_here)
            val text = locationAdapter.data[position].text
            val fragment =
                LocationInputBottomSheetDialogFragment.newInstance(
                    title,
                    hint,
                    text,
                    locationAdapter.data[position].isDefault
                )
            // The update carries the original item together with the edited text and switch state.
            // The dialog was prefilled from that item's text and isDefault.
            fragment.confirmCallback = {
                viewModel.dispatch(
                    LocationAction.UpdateLocationAction(
                        locationAdapter.data[position],
                        fragment.editText.text.toString(),
                        fragment.switchWidget.isChecked
                    )
                )
                fragment.dismiss()
            }
            fragment.show(supportFragmentManager, "input")
        }

        binding.recyclerview.adapter = locationAdapter
    }

    fun initEvents() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity's lifecycle ends.
            // Every other event type is ignored.
            viewModel.viewEvents.collect {
                if (it is LocationEvent.LoadLocationEvent) {
                    // An empty list hides the whole list layout, so zero locations gives GONE.
                    binding.locationListLayout.visibility =
                        if (!it.dataList.isEmpty()) View.VISIBLE else View.GONE
                    // The adapter's list is cleared and refilled in place, and then a full refresh
                    // is requested.
                    locationAdapter.data.clear()
                    locationAdapter.data.addAll(it.dataList)
                    locationAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
