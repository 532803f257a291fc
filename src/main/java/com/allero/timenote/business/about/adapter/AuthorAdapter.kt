/*
 * Binds a mixed list of author rows and section titles, choosing each row's layout by its
 * AuthorWrap itemType and casting the wrapped data to Author or TitleInfo to fill that layout.
 */
package com.allero.timenote.business.about.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R

class AuthorAdapter : BaseMultiItemQuickAdapter<AuthorWrap, BaseViewHolder>() {
    init {
        addItemType(AuthorWrap.AuthorType, R.layout.item_about_author)
        addItemType(AuthorWrap.TitleType, R.layout.item_about_title)

    }

    override fun convert(holder: BaseViewHolder, item: AuthorWrap) {
        if (item.itemType == AuthorWrap.AuthorType) {
            val data = item.data as Author
            holder.setText(R.id.name_tv, data.name)
            holder.setImageResource(R.id.icon_iv, data.icon)
        } else {
            val data = item.data as TitleInfo
            holder.setText(R.id.name_tv, data.name)
            holder.setVisible(R.id.divider_frame_layout, data.showLine)
        }

    }
}
