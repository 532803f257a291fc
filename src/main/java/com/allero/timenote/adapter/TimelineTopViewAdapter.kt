/*
 * Feeds a RecyclerView from a mutable list of PageItemInfo, where each item's itemType decides
 * which timeline header view onCreateViewHolder builds. Only HISTORY_TODAY pages receive data in
 * onBindViewHolder; the other views are created with no bound data. Every mutator changes
 * pageItems and then calls notifyDataSetChanged, which rebinds all items.
 */
package com.allero.timenote.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allero.repository.entity.Note
import com.allero.timenote.business.main.timeline.header.TimelineDynamicWordView
import com.allero.timenote.business.main.timeline.header.TimelineFunctionView
import com.allero.timenote.business.main.timeline.header.TimelineHistoryTodayView

class TimelineTopViewAdapter(
    var fragmentActivity: FragmentActivity,
    var pageItems: MutableList<PageItemInfo<Any>>
) : RecyclerView.Adapter<PagerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        return when (viewType) {
            TimelineViewType.HISTORY_TODAY -> PagerViewHolder(TimelineHistoryTodayView(fragmentActivity))
            TimelineViewType.DYNAMIC_WORD -> PagerViewHolder(TimelineDynamicWordView(fragmentActivity))
            TimelineViewType.FUNCTION_VIEW -> PagerViewHolder(TimelineFunctionView(fragmentActivity))
            else -> PagerViewHolder(TimelineFunctionView(fragmentActivity))
        }
    }


    override fun getItemViewType(position: Int): Int {
        return pageItems[position].itemType
    }


    fun add(index:Int,data : PageItemInfo<Any>){
        pageItems.add(index,data)
        notifyDataSetChanged()
    }

    fun isContainType(itemType: Int): Boolean {
        // singleOrNull gives null when two or more items match, so this returns false both when
        // the type is absent and when it is duplicated; two DYNAMIC_WORD items give false.
        return pageItems.singleOrNull { it.itemType == itemType } != null

    }

    fun update(data: PageItemInfo<Any>) {
        // An item with the same itemType must already exist, otherwise indexOfFirst is -1 and the
        // assignment throws IndexOutOfBoundsException.
        val indexOfFirst = pageItems.indexOfFirst { it.itemType == data.itemType }
         pageItems[indexOfFirst] = data
        notifyDataSetChanged()
    }

    fun add(data: PageItemInfo<Any>) {
        pageItems.add(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pageItems.size
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        if (getItemViewType(position) == TimelineViewType.HISTORY_TODAY) {
            val view = holder.view as TimelineHistoryTodayView
            // The data of a HISTORY_TODAY item must be a List<Note>; because of erasure, the
            // runtime cast checks only that it is a List.
            view.refreshData(pageItems[position].data as List<Note>)
        }
    }
}
