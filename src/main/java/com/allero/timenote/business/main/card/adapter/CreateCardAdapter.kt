/*
 * Shows selectable cover options. The option at selectPos gets a visible checkbox, and each image
 * loads from a resource id or a local path, rounded by card_view_radius.
 */
package com.allero.timenote.business.main.card.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.repository.entity.CardConst
import com.allero.timenote.R
import com.allero.timenote.utils.GlideUtil

class CreateCardAdapter(@LayoutRes layoutId: Int, var selectPos: Int = 0) :
    BaseQuickAdapter<CardCover, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: CardCover) {

        // Compared with holder.adapterPosition at bind time, so after selectPos changes, both the
        // old and the new rows must be rebound for the checkmark to move.
        holder.setVisible(R.id.design_checkbox, selectPos == holder.adapterPosition)

        val imageView = holder.getView<ImageView>(R.id.bg_iv)
        // item.internal is passed directly as the image here, unlike CardAdapter, which maps an
        // index through CardRes.
        if (item.coverType == CardConst.INTERNAL) {
            GlideUtil.loadPicture(
                imageView,
                item.internal,
                context.resources.getDimensionPixelOffset(R.dimen.card_view_radius)
            )
        } else {
            GlideUtil.loadPicture(
                imageView,
                item.localPath,
                context.resources.getDimensionPixelOffset(R.dimen.card_view_radius)
            )
        }
    }
}
