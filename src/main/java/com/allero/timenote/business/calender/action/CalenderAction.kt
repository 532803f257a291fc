/*
 * Requests either all stored notes or the notes of one calendar day.
 */
package com.allero.timenote.business.calender.action

sealed class CalenderAction {
    data class LoadSpecifyNoteAction(var year:Int,var month:Int, var day:Int):CalenderAction()
    object LoadAllNoteAction:CalenderAction()
}
