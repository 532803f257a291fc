/*
 * Binds each Category to a list row. The name goes in the title, and the note count plus a
 * string-resource suffix goes in the description. The cover is loaded through GlideUtil with the
 * card corner radius, and the lock icon follows the category's lock flag.
 */
package com.allero.timenote.business.category.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import com.allero.timenote.R
import com.allero.timenote.local.LocalAssets
import com.allero.timenote.utils.GlideUtil

class CategoryAdapter(layoutId: Int) :
    BaseQuickAdapter<Category, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.title_tv, item.categoryName)
        // The count comes first and the localized suffix is appended, so a count of 3 becomes "3"
        // followed by the suffix text.
        holder.setText(R.id.desc_tv, item.noteCount.toString() + context.getString(R.string.category_desc_subffix))
        val view = holder.getView<ImageView>(R.id.category_iv)
        GlideUtil.loadPicture(
            holder.getView(R.id.category_iv),
            LocalAssets.category.getCoverPath(item.categoryCover),
            context.resources.getDimensionPixelSize(R.dimen.card_view_radius)
        )
        // isLock is an Int flag; only CategoryConst.LOCKED shows the lock icon.
        holder.setVisible(R.id.lock_iv, item.isLock == CategoryConst.LOCKED)
    }
}
