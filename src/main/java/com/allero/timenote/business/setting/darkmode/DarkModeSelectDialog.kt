/*
 * A dark mode picker built on BottomSheetSelectFragmentDialog. It lists the dark_mode_array labels
 * and marks the stored choice. When a row is tapped, it stores that row's position, applies the
 * mode, and passes the label to onItemClick.
 */
package com.allero.timenote.business.setting.darkmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.allero.basework.util.SpUtil
import com.allero.timenote.R

class DarkModeSelectDialog : BottomSheetSelectFragmentDialog() {
    var onItemClick: ((String) -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val darkArr = resources.getStringArray(R.array.dark_mode_array)
        adapter.data.addAll(resources.getStringArray(R.array.dark_mode_array))
        adapter.setOnItemClickListener { _, _, position ->
            SpUtil.setValue(DarkModeHelper.DARK_MODE_KEY, position, true)
            DarkModeHelper.applyDarkMode(position)
            adapter.select = darkArr[position]
            adapter.notifyDataSetChanged()
            if (onItemClick != null) {
                onItemClick?.invoke(adapter.select!!)
            }
        }
        // The selection is set after the data is added, so the single notifyDataSetChanged below
        // draws both. It defaults to ALWAYS_CLOSE when nothing is stored.
        adapter.select =
            darkArr[SpUtil.getValue(DarkModeHelper.DARK_MODE_KEY, DarkModeHelper.ALWAYS_CLOSE)]
        adapter.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
