/*
 * Callbacks that EditStateHelper invokes when an existing note is opened or a new note is first
 * created.
 */
package com.allero.timenote.business.editor.helper

interface EditorStateOperationApi {
    fun updateNote()
    fun createNote()
}
