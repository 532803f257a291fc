/*
 * Lists the three display modes a timeline can be in.
 */
package com.allero.timenote.business.main.timeline.viewmodel

/**
 *  时间线模型
 */
enum class TimeLineMode {
    EmptyMode,
    ShowToolBarMode,
    ShowHeadLayoutMode,
}
