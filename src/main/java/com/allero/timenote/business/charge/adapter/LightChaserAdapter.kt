/*
 * Binds LightChaserInfo rows into the fixed item_light_charser layout, resolving the name and
 * description string ids through the context and setting the icon from its id.
 */
package com.allero.timenote.business.charge.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R

internal class LightChaserAdapter() : BaseQuickAdapter<LightChaserInfo, BaseViewHolder>(
    R.layout.item_light_charser) {
    override fun convert(holder: BaseViewHolder, item: LightChaserInfo) {
        holder.setText(R.id.text_tv, context.getString(item.nameResId))
        holder.setText(R.id.desc_tv, context.getString(item.descResId))
        holder.setImageResource(R.id.icon_iv, item.iconResId)
    }

}
