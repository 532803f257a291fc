/*
 * Tracks whether the editor is creating a new note or editing an existing one, and reports changes
 * to editorStateApi.
 */
package com.allero.timenote.business.editor.helper

import com.allero.timenote.business.editor.enum_.NoteEditorState
import com.allero.timenote.business.editor.viewmodel.EditorViewModel

/**
 * @Description：操作Api层
 */
class EditStateHelper(var editorStateApi: EditorStateOperationApi) {

    var editorState = NoteEditorState.CREATE

    //初始化书写模式
    fun initEditorState(noteId: Long) {
        // UNDEF_ID marks a note that is not yet saved; any other id opens in MODIFY and calls
        // updateNote at once.
        editorState =
            if (noteId == EditorViewModel.UNDEF_ID) NoteEditorState.CREATE else NoteEditorState.MODIFY
        if (editorState == NoteEditorState.MODIFY) {
            editorStateApi.updateNote()
        }
    }

    fun changeToModify() {
        // Only the first switch away from CREATE calls createNote; later calls do nothing.
        if (editorState == NoteEditorState.CREATE) {
            editorState = NoteEditorState.MODIFY
            editorStateApi.createNote()
        }
    }


}
