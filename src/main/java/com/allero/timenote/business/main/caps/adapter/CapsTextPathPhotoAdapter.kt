/*
 * Shows each path string as an image in icon_iv, rounded by the card_view_radius dimension in
 * pixels. A path that starts with the assets protocol prefix is first converted with
 * AssetPathUtil.getRealPath. Any other path goes to GlideUtil unchanged.
 */
package com.allero.timenote.business.main.caps.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.GlideUtil

/**
 * The layoutId supplied by the caller must contain a view with the id icon_iv.
 */
class CapsTextPathPhotoAdapter(layoutId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.icon_iv)

        if (item.startsWith(AssetPathUtil.getAssetsProtocol())) {
            GlideUtil.loadPicture(
                imageView,
                AssetPathUtil.getRealPath(item),
                context.resources.getDimensionPixelSize(R.dimen.card_view_radius)
            )
        } else {
            GlideUtil.loadPicture(
                imageView,
                item,
                context.resources.getDimensionPixelSize(R.dimen.card_view_radius)
            )
        }
    }
}
