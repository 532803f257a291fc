/*
 * Provides an EditText that styles Markdown while the user types and inserts Markdown or HTML
 * snippets at the cursor for toolbar-style commands. The init block builds a Markwon editor with
 * emphasis, strong emphasis, strikethrough, code, block quote, link and heading handlers and
 * attaches it as a text watcher, then attaches a second watcher that undo and redo delegate to.
 * Most insert commands follow one pattern: check isValid, replace the current selection with a
 * snippet, then move the cursor by an offset into or past that snippet. removeProcessor and
 * restoreProcessor detach and reattach only the second watcher, so edits made between the two
 * calls are not reported to it.
 */
package com.allero.markdown

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.allero.markdown.processor.MarkdownTextWatcher
import com.allero.timenote.business.editor.shared.BlockQuoteEditHandler
import com.allero.timenote.business.editor.shared.CodeEditHandler
import com.allero.timenote.business.editor.shared.HeadingEditHandler
import com.allero.timenote.business.editor.shared.LinkEditHandler
import com.allero.timenote.business.editor.shared.StrikethroughEditHandler
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import io.noties.markwon.editor.handler.EmphasisEditHandler
import io.noties.markwon.editor.handler.StrongEmphasisEditHandler

/**
 * Implements MarkdownEditorApi on top of EditText; the two-argument constructor is the one Android
 * uses when the view is inflated from layout XML.
 */
class MarkdownEditorImpl(
    context: Context, attrs: AttributeSet,
) : EditText(context, attrs), MarkdownEditorApi {

    /**
     * Kept as a field so the same instance can be removed, re-added and asked to undo or redo.
     */
    private val undoRedoProcess =  MarkdownTextWatcher(this)


    companion object {
        const val TAG = "MarkdownEditorImpl"
    }

    /**
     * The Markwon watcher is added before the undo/redo watcher, and TextView notifies listeners
     * in the order they were added, so on each edit the Markwon watcher runs first.
     */
    init {
        // SoftBreakAddsNewLinePlugin makes a single newline in the source render as a line break
        // instead of joining the lines into one paragraph.
        val markwon = Markwon.builder(context)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .build()
        val editor = MarkwonEditor.builder(markwon)
            .useEditHandler(EmphasisEditHandler())
            .useEditHandler(StrongEmphasisEditHandler())
            .useEditHandler(
                StrikethroughEditHandler()
            )
            .useEditHandler(CodeEditHandler())
            .useEditHandler(BlockQuoteEditHandler())
            .useEditHandler(LinkEditHandler(object : LinkEditHandler.OnClick {
                // Taps on links inside the editor are ignored because this callback is empty.
                override fun onClick(widget: View, link: String) {

                }

            }))
            .useEditHandler(HeadingEditHandler())
            .build()

        // withProcess runs the Markwon editor's processing on every text change, so spans are
        // refreshed as the user types.
        addTextChangedListener(
            MarkwonEditorTextWatcher.withProcess(editor)
        )
        addTextChangedListener(undoRedoProcess)
    }

    override fun removeProcessor() {
        // Text changes made until restoreProcessor is called are not seen by the undo/redo
        // watcher.
        removeTextChangedListener(undoRedoProcess)
    }

    override fun restoreProcessor() {
        // addTextChangedListener does not check for duplicates, so calling this without a prior
        // removeProcessor registers the watcher twice.
        addTextChangedListener(undoRedoProcess)
    }

    override fun h1() {
        // Example: with the cursor at 5, "# " is inserted at 5 and the cursor ends at 7, right
        // after the marker.
        if(!isValid()) {
            return
        }

        // Captured before the replace, because replacing text moves the view's own selection.
        val selectionStart = selectionStart
        replaceText(selectionStart, selectionEnd, "# ")
        setSelection(selectionStart+2)
    }

    /**
     * Gate used by most commands: requestFocus() focuses the view as a side effect and must report
     * success, and both selection ends must be set, since -1 means no selection.
     */
    private fun isValid() = requestFocus() && selectionStart != -1 && selectionEnd != -1

    /**
     * Only h1 goes through this helper; the other commands call text.replace directly.
     */
    private fun replaceText(start:Int,end:Int,content:String) {
        text.replace(start, end, content)
    }

    override fun h2() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd

        text.replace(selectionStart, selectionEnd, "## ")
        // The "## " marker is 3 characters, so the cursor lands just after it; h3 does the same
        // with 4.
        setSelection(selectionStart + 3)
    }

    override fun h3() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, "### ")
        setSelection(selectionStart + 4)
    }

    override fun bold() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // A single "**" is inserted, with the cursor placed after it.
        text.replace(selectionStart, selectionEnd, "**")
        setSelection(selectionStart + 2)
    }

    override fun italic() {
        if(!isValid()) {
            return
        }

        text.replace(selectionStart, selectionEnd, "*")
        setSelection(selectionStart)
    }

    override fun underline() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // Four plus signs with the cursor at +2 leave it between the two "++" pairs, so typed text
        // lands inside the markers.
        text.replace(selectionStart, selectionEnd, "++++")
        setSelection(selectionStart + 2)
    }

    override fun stroke() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, "~~")
        setSelection(selectionStart + 2)
    }

    override fun line() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // The snippet is 10 characters (two newlines, " ---- ", two newlines), so +10 puts the
        // cursor after the whole rule.
        text.replace(selectionStart, selectionEnd, "\n\n ---- \n\n")
        setSelection(selectionStart + 10)
    }

    /**
     * Two trailing spaces before a newline make a Markdown hard line break; the inserted text is
     * returned, or an empty string when isValid fails, and the cursor is not moved explicitly.
     */
    override fun lineBreak(): String {
        if(!isValid()) {
            return ""
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, "  \n")
        return "  \n"
    }

    override fun orderList(num: Int) {
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // Inserts the number after num, e.g. num = 2 inserts "3. " and moves the cursor 3
        // characters on.
        val content = (num + 1).toString() + ". "
        text.replace(selectionStart, selectionEnd, content)
        setSelection(selectionStart + content.length)
    }

    override fun orderList() {
        if(!isValid()) {
            return
        }
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        val content = "1. "
        text.replace(selectionStart, selectionEnd, content)
        setSelection(selectionStart + content.length)
    }

    override fun unOrderList() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, "- ")
        setSelection(selectionStart + 2)
    }

    override fun table() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // The leading newline starts the table on its own line; the cursor at +3 sits between the
        // two spaces of the first header cell.
        text.replace(
            selectionStart,
            selectionEnd,
            "\n|  |  |\n| ---- | ---- |\n|  |  |"
        )
        setSelection(selectionStart + 3)
    }

    override fun quote() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd

        text.replace(selectionStart, selectionEnd, "> \n")
        // +2 leaves the cursor after "> " and before the trailing newline, on the quoted line.
        setSelection(selectionStart + 2)
    }

    override fun link(url: String, title: String) {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(
            selectionStart,
            selectionEnd,
            String.format("[%s](%s)", title, url)
        )
        // place the cursor just before the closing parenthesis of the inserted link
        setSelection(this.selectionEnd - 1)

    }

    override fun todo() {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, String.format("- [x] "))
        setSelection(selectionStart + 6)
    }

    override fun uncheckTodo() {
        if(!isValid()) {
            return
        }
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, String.format("- [ ] "))
        setSelection(selectionStart + 6)
    }

    override fun code() {
        if(!isValid()) {
            return
        }
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        text.replace(selectionStart, selectionEnd, "\n```java\n\n```")
        // The snippet is a newline, the opening ```java fence and a newline, 9 characters, so the
        // cursor sits on the empty line between the two fences.
        setSelection(selectionStart + 9)
    }

    override fun moveBack() {
        if(!isValid()) {
            return
        }
        if (selectionStart <= 0) return
        // setSelection with one index collapses any selection to a cursor one character left, and
        // the check above stops it at 0.
        setSelection(selectionStart - 1)
    }

    override fun moveForward() {
        if(!isValid()) {
            return
        }
        // Advances by one only while the cursor is before the end of the text, so the index never
        // goes past text.length.
        val cursorIndex = if (selectionStart < text.length) selectionStart + 1 else selectionStart
        setSelection(cursorIndex)
    }

    override fun picture(path: String, title: String) {
        if(!isValid()) {
            return
        }

        val selectionStart = this.selectionStart
        val selectionEnd = this.selectionEnd
        Log.d(TAG, "picture start = " + selectionStart + " end = " + selectionEnd)

        // Markdown image syntax: title becomes the alt text and path the source.
        val content = "![" + title + "](" + path + ")"
        this.text.replace(
            selectionStart,
            selectionEnd,
            content
        )
        setSelection(selectionStart + content.length)

    }

    override fun video(height: Int, path: String) {
        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // Raw HTML embed at full width and the given height, wrapped in newlines so it sits on its
        // own lines; the cursor moves past the whole snippet.
        val content = "\n<iframe src=\"" + path + "\" width=\"100%\" height=\"" + height + "\"></iframe> \n"
        text.replace(selectionStart, selectionEnd, content)
        setSelection(selectionStart + content.length)
    }

    override fun music(path: String) {

        if(!isValid()) {
            return
        }

        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        val content = "<audio src=\"$path\" controls></audio>"
        text.replace(
            selectionStart, selectionEnd,
            content
        )

        setSelection(selectionStart + content.length)
    }

    override fun record(path: String) {
        if(!isValid()) {
            return
        }
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // Same embed as video but with a fixed height of 200 and a \r\n line ending.
        val content = "<iframe src=\"" + path + "\" width=\"100%\" height=\"200\" ></iframe> \r\n"
        text.replace(
            selectionStart, selectionEnd,
            content
        )
        setSelection(selectionStart + content.length)
    }

    override fun paste() {
        if(!isValid()) {
            return
        }
        val selectionStart: Int = selectionStart
        val selectionEnd: Int = selectionEnd
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboardManager != null && !TextUtils.isEmpty(clipboardManager.text)) {

            text.replace(
                selectionStart, selectionEnd,
                clipboardManager.text
            )

            setSelection(selectionStart + clipboardManager.text.length)

        } else {
            Toast.makeText(
                context, context.getString(R.string.no_content_for_paste),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun undo() {
        undoRedoProcess.undo(this)
    }

    override fun redo() {
        undoRedoProcess.redo(this)
    }

    override fun append(append: String) {
        if(!isValid()) {
            return
        }
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // Inserts at the cursor, replacing any selection, and leaves the cursor wherever the
        // replace puts it.
        text.replace(selectionStart, selectionEnd, append)
    }

    override fun replace(start: Int, end: Int, replacement: String) {
        // No focus or selection check here; start and end must be valid indices, as
        // Editable.replace throws otherwise.
        this.text.replace(start, end, replacement)
    }

    override fun substring(start: Int, end: Int): String {
        val text = this.text
        // Copies the range from start to end as a plain String without spans.
        return text.subSequence(start, end).toString()
    }
}
