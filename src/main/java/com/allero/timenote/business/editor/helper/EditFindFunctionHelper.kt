/*
 * Runs the editor's find-and-replace bar. show inflates the find view once and wires its
 * listeners. A search fills indexList through findAll and opens the page-turning view. Replace and
 * page moves change indexList or curIndex, then call setTurnPageInfo to select the current match
 * in markdownEt. The binding is kept in a lateinit field, so show must run before any listener
 * fires. A tag set to true records that each stub has been inflated, so later calls only change
 * visibility.
 */
package com.allero.timenote.business.editor.helper

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.allero.timenote.R
import com.allero.timenote.business.editor.widget.FindFunctionView
import com.allero.timenote.business.editor.widget.FindTurnPageView
import com.allero.timenote.databinding.ActivityNoteEditorBinding

class EditFindFunctionHelper {


    /**
     * Match ranges from the latest search, in text order; curIndex is the zero-based position of
     * the selected one.
     */
    var indexList: List<IndexInfo> = ArrayList()
    var curIndex = 0
    lateinit var noteEditorBinding: ActivityNoteEditorBinding

    private var turnPageView: FindTurnPageView? = null

    fun show(noteEditorBinding: ActivityNoteEditorBinding) {
        this.noteEditorBinding = noteEditorBinding
        // A true tag means the stub was already inflated, and ViewStub.inflate can only be called
        // once, so a repeat call just shows the bar again.
        if (noteEditorBinding.findFunctionViewStub.tag != null && noteEditorBinding.findFunctionViewStub.tag as Boolean) {
            showFindMode(noteEditorBinding)
            return
        }
        noteEditorBinding.editMenu.visibility = View.GONE
        noteEditorBinding.findFunctionViewStub.tag = true
        val findFunctionView: FindFunctionView =
            noteEditorBinding.findFunctionViewStub.inflate().rootView.findViewById(
                R.id.find_function_view
            )

        // Each new search starts again from the first match in the current text.
        findFunctionView.onSearchListener = {
            indexList = findAll(noteEditorBinding.markdownEt.text.toString(), it)
            curIndex = 0
            showTurnPageMode(noteEditorBinding)
        }
        findFunctionView.onReplaceListener = setOnReplaceListener@{ search_txt, replace_txt ->
            if (indexList.size == 0 || curIndex >= indexList.size) {
                return@setOnReplaceListener
            }
            // An empty replacement text does nothing, so matches cannot be deleted this way.
            if (TextUtils.isEmpty(replace_txt)) {

                return@setOnReplaceListener
            }
            val indexInfo = indexList[curIndex]
            noteEditorBinding.markdownEt.replace(
                indexInfo.startIndex,
                indexInfo.endIndex,
                replace_txt
            )
            // Matches are searched again because the replacement shifts every later offset.
            // curIndex is kept, so the match now at that position in the new list is selected,
            // or the last match when the list has become shorter.
            indexList = findAll(noteEditorBinding.markdownEt.text.toString(), search_txt)
            if (indexList.isNotEmpty() && curIndex >= indexList.size) {
                curIndex = indexList.size - 1
            }
            setTurnPageInfo()
        }

        findFunctionView.onHideListener = {
            hideFindMode(noteEditorBinding)
        }

        showFindMode(noteEditorBinding)
    }

    private fun setTurnPageInfo() {
        turnPageView?.visibility = View.VISIBLE
        // With no matches the page buttons are disabled and the count shown is left as it was.
        if (indexList.size == 0) {
            turnPageView?.setEnable(false)
        } else {
            turnPageView?.setEnable(true)
            val indexInfo = indexList[curIndex]
            noteEditorBinding.markdownEt.requestFocus()
            // The selection is posted to the view's queue, so it runs after this call returns and
            // after the focus request.
            noteEditorBinding.markdownEt.post {
                noteEditorBinding.markdownEt.setSelection(indexInfo.startIndex, indexInfo.endIndex)
            }
            // The count shown is one-based: curIndex 0 of 3 matches shows 1 and 3.
            turnPageView?.setCount(curIndex + 1, indexList.size)
        }
    }

    private fun showTurnPageMode(noteEditorBinding: ActivityNoteEditorBinding) {
        // The page view is inflated and wired only on the first search; later searches only
        // refresh it.
        if (turnPageView != null && turnPageView!!.tag as Boolean) {
            setTurnPageInfo()
            return
        }
        turnPageView =
            noteEditorBinding.turnPageView.inflate().rootView.findViewById(R.id.turn_page_view)
        turnPageView?.tag = true
        turnPageView?.movePreListener = {
            Log.d("NoteEditorActivity", "movePreListener")
            curIndex -= 1
            curIndex
            setTurnPageInfo()
        }
        turnPageView?.moveNextListener = {
            Log.d("NoteEditorActivity", "moveNextListener")
            curIndex += 1
            curIndex
            setTurnPageInfo()
        }
        setTurnPageInfo()
    }

    private fun showFindMode(noteEditorBinding: ActivityNoteEditorBinding) {
        noteEditorBinding.asrIv.visibility = View.GONE
        noteEditorBinding.findFunctionViewStub.visibility = View.VISIBLE
    }

    private fun hideFindMode(noteEditorBinding: ActivityNoteEditorBinding) {
        noteEditorBinding.asrIv.visibility = View.VISIBLE
        noteEditorBinding.findFunctionViewStub.visibility = View.GONE
        // The page view is hidden only if it was inflated at some point.
        if (turnPageView != null && turnPageView!!.tag as Boolean) {
            noteEditorBinding.turnPageView.visibility = View.GONE
        }
    }

    // Collects the range of every occurrence, overlapping ones included.
    fun findAll(originText: String, highlightText: String): List<IndexInfo> {
        var totalIndex = 0
        // This first lookup only decides whether the loop is entered; the loop repeats it from
        // totalIndex.
        var curIndexOf = originText.indexOf(highlightText, 0)
        val indexInfoList = ArrayList<IndexInfo>()
        while (totalIndex < originText.length && curIndexOf != -1) {
            curIndexOf = originText.indexOf(highlightText, totalIndex)
            if (curIndexOf == -1) {
                break
            }
            // endIndex is exclusive, one past the last matched character.
            indexInfoList.add(IndexInfo(curIndexOf, curIndexOf + highlightText.length))
            // Advancing by one, not by the match length, keeps overlaps: in "aaa" a search for
            // "aa" gives 0 to 2 and 1 to 3, and the lookup from 2 then ends the loop.
            totalIndex = curIndexOf + 1
        }
        return indexInfoList
    }

}
