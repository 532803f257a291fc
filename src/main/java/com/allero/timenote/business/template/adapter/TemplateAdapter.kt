/*
 * Template list adapter in which each item's type picks a header layout for built-in templates or
 * a row layout for user templates. convert wires swipe state and the delete icon where the layout
 * has them. It forwards row taps to itemClickListener with the current adapter position. It can
 * also mark the default template as selected. Both listeners are optional, and a tap or delete
 * does nothing while they are unset.
 */
package com.allero.timenote.business.template.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.NoteTemplate
import com.allero.repository.entity.TemplateConstant
import com.allero.swiperevallayout.ViewBinderHelper
import com.allero.timenote.R

/**
 * When supportDefault is false, isSelected is never set here, so rows keep whatever selection the
 * layout starts with.
 */
class TemplateAdapter(var supportDefault:Boolean = false) : BaseDelegateMultiAdapter<NoteTemplate, BaseViewHolder>() {
    var itemClickListener: OnItemClickListener? = null

    var onDeleteClickListener: ((NoteTemplate) -> Unit)? = null
    private val viewBinderHelper = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    init {
        // the item's type selects the header or the regular row layout
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<NoteTemplate>() {
            override fun getItemType(data: List<NoteTemplate>, position: Int): Int {
                return data[position].type
            }
        })
        // Only INTERNAL_TEMPLATE and USER_TEMPLATE have layouts registered.
        getMultiTypeDelegate()?.addItemType(TemplateConstant.INTERNAL_TEMPLATE,R.layout.header_item_template_list)
        getMultiTypeDelegate()?.addItemType(TemplateConstant.USER_TEMPLATE,R.layout.item_template_list)
    }

    override fun convert(holder: BaseViewHolder, item: NoteTemplate) {
        // getViewOrNull returns null for layouts without swipe_layout, which then get no swipe
        // binding or delete handler.
        if (holder.getViewOrNull<View>(R.id.swipe_layout) != null) {
            // Swipe state is bound under the template id rather than the position, so it follows
            // the template across recycling.
            viewBinderHelper.bind(holder.getView(R.id.swipe_layout), item.id.toString())
            holder.getView<ImageView>(R.id.trash_iv).setOnClickListener {
                onDeleteClickListener?.invoke(item)
            }
        }
        holder.getView<LinearLayout>(R.id.content_layout).setOnClickListener {
            // The position is read at tap time, not captured at bind time, so it reflects any
            // moves since the row was bound.
            itemClickListener?.onItemClick(this, it, holder.adapterPosition)
        }
        if(supportDefault){
            holder.getView<View>(R.id.content_layout).isSelected = item.isDefault == TemplateConstant.IS_DEFAULT
        }
        holder.setText(R.id.title_tv, item.title)
        holder.setText(R.id.time_tv, DateUtil.getMonthAndDayWithHour(item.createTime))
    }
}
