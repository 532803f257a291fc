/*
 * Declares the actions a markdown editor offers: block and inline formatting, media and link
 * insertion, undo and redo, direct text access, processor toggling, paste and cursor moves.
 */
package com.allero.markdown

interface MarkdownEditorApi {

    fun h1()
    fun h2()
    fun h3()

    fun code()
    fun table()

    fun quote()

    fun line()
    fun orderList()
    fun orderList(num: Int)
    fun unOrderList()
    fun todo()
    fun uncheckTodo()
    fun lineBreak(): String
    fun stroke()
    fun bold()
    fun underline()
    fun italic()

    fun undo()
    fun redo()

    fun picture(path: String, title: String = "")
    /**
     * height comes first but has a default, so callers who omit it must name path, as in
     * video(path = p).
     */
    fun video(height: Int = DEFAULT_VIDEO_HEIGHT, path: String)
    fun music(path: String)
    fun record(path: String)

    fun link(url: String, title: String = "")


    fun append(text: String)
    fun substring(start: Int, end: Int): String
    fun replace(start: Int, end: Int, replacement: String)

    companion object {
        const val DEFAULT_VIDEO_HEIGHT = 248
    }

    fun restoreProcessor()
    fun removeProcessor()

    fun paste()

    fun moveBack()

    fun moveForward()
}
