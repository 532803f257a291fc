/*
 * Modes passed to EditorToolbarV4.changeMode to choose which buttons show.
 */
package com.allero.timenote.widget.v4

enum class EditToolbarState {
    EDIT,
    PREVIEW,
}
