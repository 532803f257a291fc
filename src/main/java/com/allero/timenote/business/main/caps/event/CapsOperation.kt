/*
 * Three kinds of change an operation event can report for one Caps.
 */
package com.allero.timenote.business.main.caps.event

//caps 操作事件
enum class CapsOperation {
    INSERT, DELETE, UPDATE
}
