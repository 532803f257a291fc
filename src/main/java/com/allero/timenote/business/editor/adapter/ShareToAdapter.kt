/*
 * Binds each ShareTo entry's name to name_tv and its icon drawable to icon_iv in rows inflated
 * from item_share_to.
 */
package com.allero.timenote.business.editor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R

/**
 *@Description 分享到
 */
class ShareToAdapter : BaseQuickAdapter<ShareTo,BaseViewHolder>(R.layout.item_share_to) {
    override fun convert(holder: BaseViewHolder, item: ShareTo) {
        holder.setText(R.id.name_tv, item.name)
        holder.setImageDrawable(R.id.icon_iv, item.icon)
    }
}
