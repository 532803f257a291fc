/*
 * Binds cover image paths, loading each through GlideUtil with the card corner radius, and marks
 * the path equal to select as chosen. select is only read in convert, so a new value shows on a
 * row only when that row is bound again.
 */
package com.allero.timenote.business.category.adapter

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R
import com.allero.timenote.utils.GlideUtil

class CreateCategoryCoverAdapter(layoutId: Int, var select: String?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    companion object {
        const val TAG = "CreateCategory"
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Log.d(TAG, "convert item = " + item)
        GlideUtil.loadPicture(
            holder.getView(R.id.cover_iv),
            item,
            context.resources.getDimensionPixelSize(R.dimen.card_view_radius)
        )
        // Uses string equality, so a null select matches no item. INVISIBLE keeps the views'
        // space, unlike GONE.
        var visible = if (select == item) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder.getView<FrameLayout>(R.id.bg_layout).visibility = visible
        holder.getView<ImageView>(R.id.check_iv).visibility = visible
    }

}
