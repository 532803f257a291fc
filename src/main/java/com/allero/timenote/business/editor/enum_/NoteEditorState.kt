/*
 * Lists the two modes a note editor can be in: creating or modifying a note.
 */
package com.allero.timenote.business.editor.enum_

enum class NoteEditorState {
    CREATE, MODIFY
}
