/*
 * Renders a list of FunctionInfo entries as rows built from the layout id the caller supplies, and
 * each row shows an icon and a label.
 */
package com.allero.timenote.business.main.timeline.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R
import com.allero.timenote.utils.GlideUtil

class CreateNoteAdapter constructor(layoutId: Int) :
    BaseQuickAdapter<FunctionInfo, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: FunctionInfo) {

        // The icon loads through GlideUtil from the item's resource id into the view with id
        // icon_iv.
        GlideUtil.loadPicture(holder.getView<ImageView>(R.id.icon_iv), item.resId)

        holder.setText(R.id.name_tv, item.text)

    }
}
