/*
 * Bottom sheet for choosing an address. The field starts with the address passed to getInstance
 * and can then be filled in two ways: by tapping a saved location in the repository list, or by
 * tapping the relocation preference, which asks LocationHelper for the current position. Saved
 * locations are collected in a coroutine tied to the fragment's lifecycle, so the list is rebuilt
 * on every emission.
 */
package com.allero.timenote.business.location.fragment

import android.text.TextUtils
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.R
import com.allero.timenote.business.editor.helper.LocationHelper
import com.allero.timenote.business.location.adapter.LocationAdapter
import com.allero.timenote.dialog.base.BaseCloseAndDoneBottomSheetDialogFragment
import com.allero.timenote.widget.MineCommonPreference
import kotlinx.coroutines.launch

class SelectLocationFragmentSheetDialog constructor() :
    BaseCloseAndDoneBottomSheetDialogFragment() {

    lateinit var editText: EditText;
    private val locationHelper = LocationHelper();

    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.fragment_select_location_dialog, null);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.drawable.rounded_dialog_gray);
        // Passing a default to getString gives an empty title when the key is missing, but the
        // arguments bundle itself must already be set, as getInstance does.
        val title = arguments!!.getString(TITLE, "")
        setTitle(title)

        editText = view.findViewById(R.id.edit);
        if (arguments != null) {
            // TextUtils.isEmpty treats null and empty the same way, so a missing address leaves
            // the field blank.
            if (!TextUtils.isEmpty(arguments!!.getString(ADDRESS))) {
                editText.setText(arguments!!.getString(ADDRESS))
            }
        }

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview);

        val locationAdapter = LocationAdapter();
        // A row click copies that location's text into the field, using position as an index into
        // the adapter's current data list.
        locationAdapter.setOnItemClickListener { _, _, position ->
            editText.setText(locationAdapter.data[position].text);
        }
        val locationListLayout = view.findViewById<View>(R.id.location_list_layout);
        recyclerView.adapter = locationAdapter;
        // Show saved locations and hide the list section when there are none
        lifecycleScope.launch {
            NoteRepositoryManager.noteLocation.getAll().collect {
                // Each emission replaces the whole list, so removed locations disappear instead of
                // piling up.
                locationAdapter.data.clear()
                locationAdapter.data.addAll(it)
                locationAdapter.notifyDataSetChanged();
                locationListLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }

        }

        val mineCommonPreference =
            view.findViewById<MineCommonPreference>(R.id.relocation_preference);

        mineCommonPreference.setOnClickListener {
            // Only the success callback writes the returned address into the field, and the
            // failure callback ignores both of its arguments.
            locationHelper.requestLocation(requireActivity(), {
                editText.setText(it.address)
            }, { _, _ -> })
        }

    }


    companion object {

        const val TITLE = "title"
        const val ADDRESS = "address"

        fun getInstance(title: String, address: String): SelectLocationFragmentSheetDialog {
            val fragment = SelectLocationFragmentSheetDialog()
            fragment.arguments = bundleOf();
            fragment.arguments!!.putString(TITLE, title)
            fragment.arguments!!.putString(ADDRESS, address)
            return fragment;
        }
    }

}
