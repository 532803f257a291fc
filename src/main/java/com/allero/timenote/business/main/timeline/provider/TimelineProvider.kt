/*
 * Keeps the timeline header's description, picture and auto-change flag in SpUtil preferences, and
 * lets views subscribe to changes. The setters only save values and never call the listeners. Code
 * that changes these settings must call notifyTimelineTopListener afterwards so registered views
 * refresh.
 */
package com.allero.timenote.business.main.timeline.provider

import com.allero.basework.util.SpUtil
import com.allero.timenote.NoteApp
import com.allero.timenote.R

/**
 * TimelineTop图片配置
 */
object TimelineProvider {

    /**
     * Plain list with no duplicate check, so a listener registered twice is called twice, and each
     * unregister removes only one occurrence.
     */
    private val timelineTopListeners: MutableList<TimelineTopListener> = ArrayList()

    fun registerTimelineTopListener(timelineTopListener: TimelineTopListener){
        timelineTopListeners.add(timelineTopListener)
    }

    fun unregisterTimelineTopListener(timelineTopListener: TimelineTopListener){
        timelineTopListeners.remove(timelineTopListener)
    }

    fun notifyTimelineTopListener(){
        timelineTopListeners.forEach{
            it.onConfigChanged()
        }
    }

    private const val TIMELINE_TOP_DESC = "timeline_top_desc"

    private const val TIMELINE_TOP_PIC = "timeline_top_pic"

    var timelineTopDesc:String
        get() {
            // When nothing is saved yet, the description falls back to the how_are_you_ntoday
            // string resource.
            val defText = NoteApp.instance.getString(R.string.how_are_you_ntoday)
            return SpUtil.getValue(TIMELINE_TOP_DESC, defText)!!
        }
        set(value) {
            SpUtil.setValue(TIMELINE_TOP_DESC, value, true)
        }

    var timelineTopPic:String
        get() = SpUtil.getValue(TIMELINE_TOP_PIC, "")!!
        set(value) {
            SpUtil.setValue(TIMELINE_TOP_PIC, value, true)
        }

    private const val TIMELINE_TOP_AUTO_CHANGE = "timeline_auto_change"

    /**
     * Auto change stays on until something saves false.
     */
    fun isTimelineAutoChange(): Boolean = SpUtil.getValue(TIMELINE_TOP_AUTO_CHANGE, true)

    fun setTimelineTopAutoChange(change: Boolean) {
        SpUtil.setValue(TIMELINE_TOP_AUTO_CHANGE, change, true)
    }



}
