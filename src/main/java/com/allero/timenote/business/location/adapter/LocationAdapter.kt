/*
 * Binds each saved NoteLocation to one item_set_location row, setting the row's preference title
 * to the location's text.
 */
package com.allero.timenote.business.location.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.repository.entity.NoteLocation
import com.allero.timenote.R
import com.allero.timenote.widget.MineCommonPreference

class LocationAdapter : BaseQuickAdapter<NoteLocation, BaseViewHolder>(R.layout.item_set_location) {
    override fun convert(holder: BaseViewHolder, item: NoteLocation) {
        holder.getView<MineCommonPreference>(R.id.location_preference)
            .setTitle(item.text)
        // The default_layout badge shows only on the location marked as default and is hidden on
        // every other row.
        holder.setGone(R.id.default_layout,!item.isDefault)
    }
}
