/*
 * Binds each Card into a swipeable list row. The row gets a rounded background image from a
 * bundled drawable or an asset path, the card name, a start or end date, a day count from getDay,
 * and text colored by theme. Each row's SwipeRevealLayout is bound through a ViewBinderHelper, and
 * its swipe listener records the currently open layout in openSwipeRevealLayout so closeSwipe can
 * shut it from outside. The trash icon reports the row position to onDeleteClick and then closes
 * the row, while taps on the background frame go to the adapter's item click listener. The
 * companion functions need no adapter instance.
 */
package com.allero.timenote.business.main.card.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.swiperevallayout.SwipeRevealLayout
import com.allero.swiperevallayout.ViewBinderHelper
import com.allero.timenote.R
import com.allero.timenote.business.main.SwipeCloseApi
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.GlideUtil

import java.text.SimpleDateFormat

class CardAdapter(activity: Activity, @LayoutRes layoutResId: Int) :
    BaseQuickAdapter<Card, BaseViewHolder>(layoutResId), SwipeCloseApi {
    companion object {
        const val TAG = "CardAdapter"
        /**
         * Whole days between now and item.time. COUNTDOWN_TYPE counts down and stops at 0 once
         * that time has passed; other types count days elapsed. Division truncates, so 36 hours
         * (129,600,000 ms) shows 1.
         */
        fun getDay(item: Card): Long {
            val diffMillis = if (item.type == CardConst.COUNTDOWN_TYPE) {
                val endTime = System.currentTimeMillis()
                val between = item.time - endTime
                if (between > 0) between else 0L
            } else {
                val endTime = System.currentTimeMillis()
                // Elapsed types give now minus time, which is negative for a future time; Long
                // division truncates toward zero, so -36 hours becomes -1.
                endTime - item.time
            }
            // The divisor is 86,400,000 ms, computed in Int, where it fits, then widened for the
            // Long division.
            val day = diffMillis / (24 * 60 * 60 * 1000)
            return day
        }


        @ColorInt
        fun getTextColor(context: Context, theme: Int): Int {
            // Only DARK_STYLE gets card_text_color; every other theme value falls back to
            // text_high.
            if (theme == CardConst.DARK_STYLE) {
                return context.getColor(com.allero.theme.R.color.card_text_color)
            }
            return context.getColor(com.allero.theme.R.color.text_high)
        }
    }

    /**
     * Receives the adapter position of the row whose trash icon was tapped; when null, a tap only
     * closes the row.
     */
    var onDeleteClick: ((position: Int) -> Unit)? = null

    /**
     * Set in onOpened and cleared in onClosed only when the closing view is this same layout.
     */
    var openSwipeRevealLayout: SwipeRevealLayout? = null

    /**
     * The helper is set to open only one row at a time; bind in convert gives each row's state a
     * string key.
     */
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }
    var lastOpenId = -1L

    override fun convert(holder: BaseViewHolder, item: Card) {
        val imageView = holder.getView<ImageView>(R.id.bg_iv)

        // INTERNAL cards use internalRes as an index into CardRes; other cards resolve assetRes to
        // a path. Both are rounded by new_card_view_radius.
        if (item.isInternal == CardConst.INTERNAL) {
            GlideUtil.loadPicture(
                imageView,
                CardRes.getCardBg(item.internalRes),
                context.resources.getDimensionPixelOffset(R.dimen.new_card_view_radius)
            )
        } else {
            GlideUtil.loadPicture(
                imageView,
                AssetPathUtil.getRealPath(item.assetRes),
                context.resources.getDimensionPixelOffset(R.dimen.new_card_view_radius)
            )
        }


        holder.setText(R.id.title_tv, item.name)

        val dateFormat = SimpleDateFormat("yyyy/MM/dd")//设置日期格式
        val startStr = context.getString(R.string.start)
        val endStr = context.getString(R.string.end)

        // Countdown cards wrap the yyyy/MM/dd date in card_end_wrap; every other type uses
        // card_start_wrap.
        val dateStr =
            if (item.type == CardConst.COUNTDOWN_TYPE) context.getString(
                R.string.card_end_wrap,
                DateUtil.time2DateString(
                    item.time, "yyyy/MM/dd"
                )
            ) else
                context.getString(
                    R.string.card_start_wrap,
                    DateUtil.time2DateString(item.time, "yyyy/MM/dd")
                )


        if (item.type == CardConst.ACCUMULATIVE_TYPE) {
            holder.setText(
                R.id.start_tv, dateStr
            )

        } else {
            holder.setText(
                R.id.start_tv, dateStr
            )
        }

        Log.d(TAG, "stamp = ${getTimeStamp(item)}")

        @ColorInt val textColor: Int = getTextColor(context, item.theme)
        holder.setTextColor(R.id.day_tv, textColor)
        holder.setTextColor(R.id.start_tv, textColor)
        holder.setTextColor(R.id.day_unit_tv, textColor)
        holder.setTextColor(R.id.title_tv, textColor)

        val swipeRevealLayout: SwipeRevealLayout = holder.getView(R.id.swipe_layout)
        // The key is the Card object's identity hash, so the stored swipe state follows that exact
        // instance and not an equal copy.
        viewBinderHelper.bind(swipeRevealLayout, System.identityHashCode(item).toString())
        // Set on every bind, this listener keeps openSwipeRevealLayout pointing at the row that
        // opened most recently.
        swipeRevealLayout.setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
            override fun onOpened(view: SwipeRevealLayout?) {
                super.onOpened(view)
                this@CardAdapter.openSwipeRevealLayout = view
            }

            override fun onClosed(view: SwipeRevealLayout?) {
                super.onClosed(view)
                // The identity check stops a row that closes later than another one opened from
                // clearing the newer reference.
                if (this@CardAdapter.openSwipeRevealLayout === view) {
                    this@CardAdapter.openSwipeRevealLayout = null
                }
            }
        })

        holder.getView<ImageView>(R.id.trash_iv).setOnClickListener {
            // The position is read at click time, not bind time, so later inserts or removals are
            // reflected. Afterward the row closes without animation.
            onDeleteClick?.invoke(holder.adapterPosition)
            swipeRevealLayout.close(false)
        }

        holder.setText(R.id.day_tv, getDay(item).toString())

        holder.getView<View>(R.id.bg_frame_layout).setOnClickListener {
            // Passes the clicked view and its current position to the listener registered on
            // BaseQuickAdapter.
            getOnItemClickListener()?.onItemClick(this@CardAdapter,it,holder.adapterPosition)
        }
    }

    /**
     * Uses the same rule as getDay without dividing: remaining milliseconds for countdowns,
     * clamped at 0, and elapsed milliseconds otherwise.
     */
    fun getTimeStamp(item: Card): Long {
        val endTime = System.currentTimeMillis()
        val startTime = item.time
        return if (item.type == CardConst.COUNTDOWN_TYPE) {
            val between = item.time - System.currentTimeMillis()
            if (between > 0) between else 0
        } else {
            System.currentTimeMillis() - item.time
        }
    }

    override fun closeSwipe() {
        // Closes the last recorded open layout without animation; does nothing when none is
        // recorded.
        if (openSwipeRevealLayout == null) return
        openSwipeRevealLayout?.apply {
            this.close(false)
        }
    }

}
