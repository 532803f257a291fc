/*
 * Binds each cloud backup asset to a list row, with its name on one line and its last-modified
 * time plus size on another.
 */
package com.allero.timenote.business.cloud.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.R

class RestoreAdapter(layoutId: Int) :
    BaseQuickAdapter<AssetV2Item, BaseViewHolder>(layoutId){
    override fun convert(holder: BaseViewHolder, item: AssetV2Item) {
        holder.setText(R.id.name_tv,item.name)
        // size in megabytes
        var size = String.format("%.2f", item.size / 1024f / 1024)
        holder.setText(R.id.time_tv,
            DateUtil.timeStamp2DateStringDetail(item.lastModifyTime) + "\t\t "+size + "M")
    }

}
