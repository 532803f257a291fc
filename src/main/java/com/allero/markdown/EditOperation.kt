/*
 * Records one text edit as a removed span and an inserted span, so it can be reversed or replayed
 * on an EditText. The fields are filled through chained setters that return the same instance.
 * undo and redo apply the two spans in opposite directions, and both rely on the recorded offsets
 * still matching the current text.
 */
package com.allero.markdown

import android.widget.EditText

class EditOperation(
    var operation: OPERATION
) {

    private var deleteStartValue: Int = 0
    private var deleteEndValue: Int = 0
    private var deleteStrValue: String = ""
    private var addStartValue: Int = 0
    private var addEndValue: Int = 0
    private var addStrValue: String = ""


    val deleteStart: Int
        get() = deleteStartValue

    val deleteEnd: Int
        get() = deleteEndValue

    val deleteStr: String
        get() = deleteStrValue

    val addStart: Int
        get() = addStartValue

    val addEnd: Int
        get() = addEndValue

    val addStr: String
        get() = addStrValue


    fun setDeleteStart(deleteStart: Int): EditOperation {
        this.deleteStartValue = deleteStart
        return this
    }

    fun setDeleteEnd(deleteEnd: Int): EditOperation {
        this.deleteEndValue = deleteEnd
        return this
    }

    fun setDeleteStr(deleteStr: String): EditOperation {
        this.deleteStrValue = deleteStr
        return this
    }

    fun setAddStart(addStart: Int): EditOperation {
        this.addStartValue = addStart
        return this
    }

    fun setAddEnd(addEnd: Int): EditOperation {
        this.addEndValue = addEnd
        return this
    }

    fun setAddStr(addStr: String): EditOperation {
        this.addStrValue = addStr
        return this
    }

    enum class OPERATION {
        ADD, DELETE
    }

    fun undo(editText: EditText) {
        val text = editText.text
        // Removes the inserted range first, then restores the removed text. For example, replacing
        // "ab" at 3..5 with "xyz" gives add 3..6 and delete 3..5, so undo deletes 3..6 and inserts
        // "ab" at 3.
        text.delete(addStart, addEnd)
        text.insert(deleteStart, deleteStr)
        try {
            // The cursor is moved only for pure additions, and any exception from setSelection,
            // such as an out-of-range index, is swallowed.
            if (deleteStr.isEmpty()) {
                editText.setSelection(addStart)
            }
        } catch (e: Exception) {
        }
    }

    fun redo(editText: EditText) {

        val text = editText.text
        // Mirrors undo. With the example above it deletes 3..5, then inserts "xyz" at 3.
        text.delete(deleteStart, deleteEnd)
        text.insert(addStart, addStr)
        try {
            if (addStr.isEmpty()) {
                editText.setSelection(deleteStart)
            }
        } catch (e: Exception) {
        }
    }

    override fun toString(): String {
        return "EditOperation(operation=$operation, deleteStart=$deleteStart, deleteEnd=$deleteEnd, deleteStr='$deleteStr', addStart=$addStart, addEnd=$addEnd, addStr='$addStr')"
    }


}
