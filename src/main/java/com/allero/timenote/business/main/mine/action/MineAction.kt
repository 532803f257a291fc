/*
 * Sealed set of load requests, one per period: today, this week or this month.
 */
package com.allero.timenote.business.main.mine.action

sealed class MineAction {
    /**
     * 加载日提交字数
     */
    object LoadDayCountAction : MineAction()

    /**
     * 加载周提交字数
     */
    object LoadWeekCountAction : MineAction()

    /**
     * 加载月提交字数
     */
    object LoadMonthCountAction : MineAction()

}
