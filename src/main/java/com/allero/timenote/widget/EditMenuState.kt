/*
 * Names five states of an edit menu; the enum carries no data or behaviour.
 */
package com.allero.timenote.widget

enum class EditMenuState {
    INIT_STATE, SHOW_ALL_STATE, TEXT_STATE, BLOCK_STATE, FILE_STATE
}
