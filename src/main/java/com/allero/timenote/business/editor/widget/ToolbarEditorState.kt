/*
 * The two label modes DesignEditorToolbar.setEditState handles: editing shows finish, preview
 * shows edit.
 */
package com.allero.timenote.business.editor.widget

enum class ToolbarEditorState {
    EDIT_STATE,
    PREVIEW_STATE,
}
