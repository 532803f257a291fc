/*
 * Holds the active editor mode, entering the initial one on construction and running exit then
 * enter on each switch.
 */
package com.allero.timenote.business.editor.state

/**
 * @description: 笔记 状态管理器
 */
class NoteStateManager(currentState: NoteStateApi) {
    var currentState: NoteStateApi= currentState
    init {
        // 初始状态可以在此处进行相关操作
        currentState.enter()
    }

    fun transformTo(targetState: NoteStateApi) {
        // Switching to the same instance does nothing.
        if(currentState == targetState)return
        currentState.exit()
        targetState.enter()
        currentState = targetState
    }
}
