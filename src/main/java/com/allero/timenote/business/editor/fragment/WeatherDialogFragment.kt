/*
 * Shows the weather choices from EditorWeatherAdapter.configItems in a four-column grid inside a
 * bottom sheet. onCreateView inflates the binding. onViewCreated then builds the adapter with the
 * first config item as its initial weather, adds horizontal and vertical divider decorations, and
 * wires the click handlers. A tap updates the adapter's current weather and reports it through
 * onItemClick, which the host should set before the sheet is shown. The sheet stays open after a
 * pick and closes only from the close icon.
 */
package com.allero.timenote.business.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.allero.timenote.R
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.databinding.FragmentWeatherGridDialogBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getDividerItemDecoration

class WeatherDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentWeatherGridDialogBinding

    /**
     * Assigned by the host; when null, a tap only changes the adapter's current weather.
     */
    var onItemClick: ((EditorWeatherAdapter.WeatherItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeatherGridDialogBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init data
        val adapter = EditorWeatherAdapter(
            requireActivity(),
            R.layout.item_edit_weather,
            EditorWeatherAdapter.configItems[0]
        )
        adapter.setList(EditorWeatherAdapter.configItems)
        // init recycleview
        binding.recyclerview.addItemDecoration(
            requireActivity().getDividerItemDecoration(
                R.drawable.recyclerview_grid_horizantol_divider,
                LinearLayout.HORIZONTAL
            )
        )
        binding.recyclerview.addItemDecoration(
            requireActivity().getDividerItemDecoration(
                R.drawable.recyclerview_grid_vertical_divider,
                LinearLayout.VERTICAL
            )
        )

        // With four columns, n items fill ceil(n / 4) rows; for example, 10 items give 3 rows, the
        // last holding 2.
        binding.recyclerview.layoutManager = GridLayoutManager(context, 4)

        binding.recyclerview.adapter = adapter

        // setCurrentWeather runs first, so the callback receives currentWeatherItem as it stands
        // after the tap.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCurrentWeather(adapter.getItem(position))

            onItemClick?.invoke(adapter.currentWeatherItem)
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }

    }


}
