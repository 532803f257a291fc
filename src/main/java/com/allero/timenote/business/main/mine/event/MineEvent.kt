/*
 * Results matching each load request, each carrying the summed character count for its period as a
 * view event.
 */
package com.allero.timenote.business.main.mine.event

sealed class MineEvent {
    /**
     * 日提交字数事件
     */
    data class LoadDayCountEvent(var count : Int) : MineEvent()

    /**
     * 周提交字数事件
     */
    data class LoadWeekCountEvent(var count : Int) : MineEvent()

    /**
     * 月提交字数事件
     */
    data class LoadMonthCountEvent(var count : Int) : MineEvent()

}
