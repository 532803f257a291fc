/*
 * BaseQuickAdapter that inflates item_tags for each NoteTag and, in convert, writes the tag's
 * title into the name_tv text view.
 */
package com.allero.timenote.business.tags.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.repository.entity.NoteTag
import com.allero.timenote.R

class TagsAdapter : BaseQuickAdapter<NoteTag, BaseViewHolder>(R.layout.item_tags) {
    override fun convert(holder: BaseViewHolder, item: NoteTag) {
        holder.setText(R.id.name_tv, item.title)
    }
}
