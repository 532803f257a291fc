/*
 * Records each text change as an EditOperation for undo and redo. beforeTextChanged stores removed
 * text in curOperation, onTextChanged turns added text into an ADD record, and afterTextChanged
 * pushes the pending record onto the undo stack. When the change is one typed newline,
 * onTextChanged replaces it with a markdown hard break plus the next list marker taken from the
 * previous line. undo and redo move a record between the two stacks and apply it between
 * removeProcessor and restoreProcessor calls.
 */
package com.allero.markdown.processor

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import com.allero.markdown.EditOperation
import com.allero.markdown.MarkdownEditorApi
import com.allero.markdown.R
import com.allero.markdown.VolumeStack
import com.allero.markdown.processor.break_.BreakLineUtil
import com.allero.markdown.processor.order.OrderNumUtil
import java.math.BigInteger

/**
 * Records edits for undo and redo, and on a new line appends a markdown line break
 * and continues the list marker of the previous line.
 */

class MarkdownTextWatcher(var markdownEditorApi: MarkdownEditorApi) : TextWatcher {

    companion object {

        const val TAG = "UndoRedoTextWatcher"

    }

    private val undoHistory: VolumeStack<EditOperation> = VolumeStack()
    private val redoHistory: VolumeStack<EditOperation> = VolumeStack()

    /**
     * Pending record for the change in progress. The before and on callbacks set it, and
     * afterTextChanged pushes it and resets it to null.
     */
    var curOperation: EditOperation? = null


    /**
     * s: content before change,
     * start:  change position
     * before: count of chars about to be replaced,
     * after： count of chars replacing them
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
        Log.d(TAG, "beforeTextChanged start = $start  before = $before after = $after")
        processDelete(s, start, before, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.d(TAG, "onTextChanged start = $start  before = $before count = $count")

        var stringBuilder = StringBuilder()

        //after input
        processAppend(count, start, s, stringBuilder)



        Log.d(TAG, "curOperation = $curOperation text content = ${s?.length} stringbuilder = ${stringBuilder.toString()}")

    }


    /**
     * count here is the number of chars about to be replaced, and after is unused. The removed
     * text is read from s before the change: deleting 3 chars at 5 stores s[5..8) with range 5..8.
     */
    private fun processDelete(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (count > 0) {
            curOperation = EditOperation(EditOperation.OPERATION.DELETE)
            curOperation!!.setDeleteStart(start)
                .setDeleteEnd(start + count)
                .setDeleteStr(s!!.subSequence(start, start + count).toString())
        }
    }


    private fun processAppend(
        count: Int,
        start: Int,
        s: CharSequence?,
        stringBuilder: StringBuilder
    ) {
        if (count > 0) {
            // Keep the removed text of a replacement as its own record before the added text.
            curOperation?.let { undoHistory.push(it) }
            // For a pure insert curOperation is null here, so only this ADD is kept. A replacement
            // yields two undo entries, and undo reverts the ADD first.
            curOperation = EditOperation(EditOperation.OPERATION.ADD)
                .setAddStart(start)
                .setAddEnd(start + count)
                .setAddStr(s!!.subSequence(start, start + count).toString())
        }

        // The break check below repeats this condition, so every typed newline becomes "  \n" plus
        // an optional marker. Enter after "3. item" gives "  \n4. ", and after "- a" it gives "
        // \n- ". OrderNumUtil returns "" when start <= 2, so no marker is added then.
        if (count == 1 && s != null && s[start] == '\n') {

            //process break
            if (BreakLineUtil().needAppendBreak(count, start, s.toString())) {
                stringBuilder.append("  \n")
            }

            //process order
            val orderNum = OrderNumUtil().getOrderNum(s.toString(), start, count)
            if (!TextUtils.isEmpty(orderNum)) {
                if (orderNum == "-") {
                    stringBuilder.append("- ")
                } else if (TextUtils.isDigitsOnly(orderNum)) {
                    // BigInteger keeps long digit runs such as 99999999999 from overflowing.
                    stringBuilder.append(BigInteger(orderNum).add(BigInteger.ONE)).append(". ")
                }
            }
            // replace the typed newline without triggering the processors again
            markdownEditorApi.removeProcessor()
            markdownEditorApi.replace(start, start + count, stringBuilder.toString())
            markdownEditorApi.restoreProcessor()
            // This record replaces the ADD for the bare newline and spans the whole inserted text,
            // so one undo removes the break and the marker together.
            curOperation = EditOperation(EditOperation.OPERATION.ADD)
                .setAddStart(start)
                .setAddEnd(start + stringBuilder.length)
                .setAddStr(stringBuilder.toString())
        }
    }


    override fun afterTextChanged(s: Editable?) {
        if (curOperation != null) {
            Log.d(TAG, "afterTextChanged curOperation  = $curOperation")
            undoHistory.push(curOperation!!)
            //accept any modification, reset redo stack
            redoHistory.clear()
        }

        curOperation = null
    }


    fun redo(editText: EditText) {
        if (redoHistory.empty()) {
            Toast.makeText(
                editText.context,
                editText.context.getString(R.string.no_operation_can_redo),
                Toast.LENGTH_SHORT
            ).show()
            return

        }
        // Redo moves the record back onto the undo stack, so it can be undone again.
        val operation = redoHistory.pop()
        Log.d(TAG, "redo operation = $operation")
        if (operation != null) {
            undoHistory.push(operation)
        }
        markdownEditorApi.removeProcessor()


        operation?.redo(editText)

        markdownEditorApi.restoreProcessor()

    }


    fun undo(editText: EditText) {
        if (undoHistory.empty()) {
            Toast.makeText(
                editText.context,
                editText.context.getString(R.string.no_operation_can_undo),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Undo pops the latest record and keeps it on the redo stack until the next recorded edit.
        val operation = undoHistory.pop()
        Log.d(TAG, "undo operation = $operation")
        if (operation != null) {
            redoHistory.push(operation)
        }

        markdownEditorApi.removeProcessor()
        operation?.undo(editText)

        markdownEditorApi.restoreProcessor()

    }


}
