/*
 * Binds ProductInfo rows and marks the row equal to select: its background layout becomes
 * selected, and its title and price switch text colour. A nonzero offPrice adds a struck-through
 * price.
 */
package com.allero.timenote.business.charge.adapter

import android.app.Activity
import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.AttrUtil
import com.allero.timenote.R
import com.allero.timenote.business.charge.bean.ProductInfo

internal class ChargeBottomAdapter(layoutId: Int, var activity: Activity) :
    BaseQuickAdapter<ProductInfo, BaseViewHolder>(layoutId) {

    /**
     * Chosen product, or null when no row is marked; convert compares it with equals, so a new
     * value shows only after the rows are rebound.
     */
    var select: ProductInfo? = null

    override fun convert(helper: BaseViewHolder, item: ProductInfo) {
        val open = helper.getView<FrameLayout>(R.id.item_background_layout)
        open.isSelected = this.select != null && item == this.select
        val textColor: Int = if (open.isSelected) {
            AttrUtil.getColor(activity, 2130969912)
        } else {
            AttrUtil.getColor(activity, com.allero.theme.R.attr.text_high)
        }
        helper.setTextColor(R.id.title_tv, textColor)
        helper.setTextColor(R.id.price_tv, textColor)

        helper.setText(R.id.title_tv, item.name)
        helper.setText(R.id.price_tv, context.getString(R.string.money_unit) + item.price)
        // An offPrice of 0 hides this text, while a value such as 30 shows "30".
        helper.setVisible(R.id.off_price_tv, item.offPrice != 0)

        helper.setText(R.id.off_price_tv, item.offPrice.toString())
        val offPriceTv = helper.getView<TextView>(R.id.off_price_tv)
        // OR keeps the flag set on reused views, so binding a view twice never turns the
        // strike-through off.
        offPriceTv.paintFlags = offPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }
}
