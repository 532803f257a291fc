/*
 * Lists ChargeRightInfo entries in the given layout, turning each entry's string resource ids into
 * title and description text and its icon id into the image.
 */
package com.allero.timenote.business.charge.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R

internal class ChargePageAdapter(layoutId: Int) :
    BaseQuickAdapter<ChargeRightInfo, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: ChargeRightInfo) {
        holder.setText(R.id.title_tv, context.getString(item.nameResId))
        holder.setText(R.id.desc_tv, context.getString(item.descResId))
        holder.setImageResource(R.id.icon_iv, item.iconResId)

    }
}
