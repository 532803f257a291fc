/*
 * Renders each string row of a single-choice bottom sheet list, showing the check mark and the
 * highlight text colour only on the row equal to select.
 */
package com.allero.timenote.business.setting.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.AttrUtil
import com.allero.timenote.R

class BottomSheetSelectAdapter(var activity: Activity) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_sheet_select, null) {

    /**
     * The chosen row's text, or null for no selection. Callers refresh the list with
     * notifyDataSetChanged after changing it.
     */
    var select: String? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        // Matching is by string equality, so every duplicate entry equal to select would show as
        // checked.
        val isSelected = select != null && item == select
        holder.setVisible(R.id.check_iv, isSelected)
        holder.setText(R.id.name_tv, item)
        // Highlight colour attribute for the selected entry
        val primaryColor = AttrUtil.getColor(activity, 2130969912)
        val highTextColor = AttrUtil.getColor(activity, com.allero.theme.R.attr.text_high)
        holder.setTextColor(R.id.name_tv, if (isSelected) primaryColor else highTextColor)
    }
}
