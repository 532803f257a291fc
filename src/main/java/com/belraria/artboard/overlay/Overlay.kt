/*
 * Overlay contract: a kind, undo and redo, and checks for whether each step is possible.
 */
package com.belraria.artboard.overlay

interface Overlay {
    fun getType(): OverlayType?
    fun undo()
    fun redo()
    fun canUndo(): Boolean
    fun canRedo(): Boolean

    enum class OverlayType {
        PAINT, SHAPE, IMAGE, TEXT
    }
}
