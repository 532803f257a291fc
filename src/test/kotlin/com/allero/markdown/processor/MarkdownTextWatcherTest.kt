/*
 * Checks MarkdownTextWatcher on a real EditText. A dynamic proxy of MarkdownEditorApi maps
 * replace, removeProcessor and restoreProcessor onto that EditText. Text is typed one character at
 * a time, so the watcher sees every newline as an edit of its own. The tests then check ordered
 * and bullet list continuation, the line break added to a plain line, and undo/redo.
 */
package com.allero.markdown.processor

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.allero.markdown.MarkdownEditorApi
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The watcher on an EditText, wired as MarkdownEditorImpl wires it: replace() edits the text,
 * removeProcessor()/restoreProcessor() detach and reattach the watcher.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownTextWatcherTest {

    private lateinit var editText: EditText
    private lateinit var watcher: MarkdownTextWatcher

    @Before
    fun setUp() {
        editText = EditText(ApplicationProvider.getApplicationContext())
        // The handler refers to watcher before it is assigned; this works because the handler only
        // runs on calls, which come once setUp has finished.
        val api = Proxy.newProxyInstance(
            MarkdownEditorApi::class.java.classLoader, arrayOf(MarkdownEditorApi::class.java)
        ) { _, method, args ->
            when (method.name) {
                "replace" -> editText.text.replace(args[0] as Int, args[1] as Int, args[2] as String)
                "removeProcessor" -> editText.removeTextChangedListener(watcher)
                "restoreProcessor" -> editText.addTextChangedListener(watcher)
            }
            // Every method returns null, which fits only methods whose result is unused or is an
            // object type.
            null
        } as MarkdownEditorApi
        watcher = MarkdownTextWatcher(api)
        editText.addTextChangedListener(watcher)
    }

    /**
     * Each appended character is its own text change, as in typing; appending a whole string at
     * once is handled differently (see pastedTextIsRecordedAsItIs).
     */
    private fun type(text: String) = text.forEach { editText.text.append(it) }

    @Test
    fun newLineContinuesAnOrderedListAndUndoRemovesItAtOnce() {
        type("1. one\n")
        // The newline turns into two trailing spaces plus the newline, a markdown line break, and
        // "2. " follows on the new line.
        assertEquals("1. one  \n2. ", editText.text.toString())
        type("two\n")
        assertEquals("1. one  \n2. two  \n3. ", editText.text.toString())

        // One undo removes the whole "  \n3. " that the newline produced, not only the last
        // character.
        watcher.undo(editText)
        assertEquals("1. one  \n2. two", editText.text.toString())
        watcher.redo(editText)
        assertEquals("1. one  \n2. two  \n3. ", editText.text.toString())
    }

    @Test
    fun aLongListNumberContinuesAndAReplacedSelectionComesBackOnUndo() {
        // 12345678901 is above Int's range, so reaching 12345678902 shows the number is read
        // without Int overflow.
        type("12345678901. a\n")
        assertEquals("12345678901. a  \n12345678902. ", editText.text.toString())

        editText.setText("")
        type("hello")
        // Two undos are taken before the check, so replacing "hello" with "x" must be fully
        // reverted within two steps.
        editText.text.replace(0, 5, "x")
        watcher.undo(editText)
        watcher.undo(editText)
        assertEquals("hello", editText.text.toString())
    }

    @Test
    fun newLineContinuesABulletListAndOnlyBreaksAPlainLine() {
        type("- milk\n")
        assertEquals("- milk  \n- ", editText.text.toString())
        editText.setText("")
        type("plain\n")
        assertEquals("plain  \n", editText.text.toString())
    }

    @Test
    fun pastedTextIsRecordedAsItIs() {
        // A single append that contains a newline gets no line break or list marker added, and one
        // undo removes all of it.
        editText.text.append("a\nb")
        assertEquals("a\nb", editText.text.toString())
        watcher.undo(editText)
        assertEquals("", editText.text.toString())
    }
}
