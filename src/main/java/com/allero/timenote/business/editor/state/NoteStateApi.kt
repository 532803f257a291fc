/*
 * Contract that each note editor mode implements so a manager can switch between modes.
 */
package com.allero.timenote.business.editor.state

interface NoteStateApi {
    //进入状态的时候执行的任务
    fun enter()
    //退出状态的时候执行的任务
    fun exit()
}
