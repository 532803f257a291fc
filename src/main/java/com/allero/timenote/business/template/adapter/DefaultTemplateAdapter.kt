/*
 * Binds each NoteTemplate into the single template row, showing its title and its creation time
 * formatted by DateUtil. The row is highlighted when the template is the default. There is no
 * swipe delete and no click wiring, unlike TemplateAdapter.
 */
package com.allero.timenote.business.template.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.NoteTemplate
import com.allero.repository.entity.TemplateConstant
import com.allero.timenote.R

class DefaultTemplateAdapter : BaseQuickAdapter<NoteTemplate, BaseViewHolder>(R.layout.item_template_list) {
    override fun convert(holder: BaseViewHolder, item: NoteTemplate) {
        holder.setText(R.id.title_tv, item.title)
        holder.setText(R.id.time_tv, DateUtil.getMonthAndDayWithHour(item.createTime))
        // Set on every bind, so a recycled row never keeps a stale highlight; only IS_DEFAULT
        // selects.
        holder.getView<View>(R.id.content_layout).isSelected = item.isDefault == TemplateConstant.IS_DEFAULT
    }
}
