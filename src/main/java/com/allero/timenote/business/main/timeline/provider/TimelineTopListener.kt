/*
 * Callback that notifyTimelineTopListener in TimelineProvider calls on each registered listener.
 */
package com.allero.timenote.business.main.timeline.provider

interface TimelineTopListener {

    fun onConfigChanged()

}
