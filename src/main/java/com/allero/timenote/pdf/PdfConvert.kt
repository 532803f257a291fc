/*
 * Turns notes into PDF files by loading a category's notes on the IO scheduler, receiving them on
 * the main thread and converting them one at a time. Each note's content is first rendered from
 * Markdown to HTML with commonmark, then handed to PdfMerger. Each non-empty note is scheduled on
 * the main looper one second after the previous one. Files whose conversion succeeds are added to
 * one shared list. That list is passed to success after one second per note, holding whatever it
 * contains by then.
 */
package com.allero.timenote.pdf

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.allero.timenote.NoteApplication
import com.allero.timenote.data.NoteManager
import com.allero.timenote.entity.Category
import com.allero.timenote.entity.Note
import com.allero.timenote.util.FileUtils
import com.allero.timenote.util.PdfMerger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okio.ByteString.Companion.encode
import org.commonmark.ext.autolink.AutolinkExtension
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.ext.heading.anchor.HeadingAnchorExtension
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @param path  保存路径
 */
fun Category.convertCategory(path: String, success: (List<File>) -> Unit, process: (Int, Int, Note) -> Unit, failed: (Int, String) -> Unit) {
    NoteManager.getInstance().getNotesByCategoryAsync(id.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                convertNotes(path, process, failed, success, it)
            }
}

/**
 * 转换笔记
 */
private fun convertNotes(path: String, process: (Int, Int, Note) -> Unit, failed: (Int, String) -> Unit, success: (List<File>) -> Unit, it: List<Note>) {
    val arrayListOf = arrayListOf<File>()
    // For example, 3 notes are scheduled at 0, 1000 and 2000 ms and success fires at 3000 ms;
    // notes with empty content are skipped but still count in size and keep their index.
    it.size.let {
        size ->
        it.forEachIndexed { index, note ->
            if (!TextUtils.isEmpty(note.content)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    convertNoteToPdf(path, note, arrayListOf, process, index, size, failed)
                }, index * 1000L)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            success(arrayListOf)
        }, size * 1000L)
    }
}

fun convertNoteToPdf(path: String, note: Note, arrayListOf: ArrayList<File>, process: (Int, Int, Note) -> Unit, index: Int, size: Int, failed: (Int, String) -> Unit) {
    // The name is the MD5 hex of title plus content, so two notes with identical title and content
    // write to the same file.
    val file = File(path, "${note.title}${note.content}".encode().md5().hex() + ".pdf")
    // The file is listed only once its conversion has succeeded.
    note.convertToPdf(file, {
        arrayListOf.add(file)
    }, { code, msg ->
        Log.d("Category.convertToPdf", "covert ${note.title} failed errorMsg = $msg")
        failed(code, msg)
    })
    // This call does not depend on the outcome, so process reports failed notes as well.
    process(index, size, note)
}

/**
 * 转为PDF
 */
fun Note.convertToPdf(file: File, success: () -> Unit, failed: (Int, String) -> Unit) {
    val html = buildHtml()
    Log.d("Note.covertToPdf", "html = $html")
    PdfMerger.convertHtml(html, file, success, failed)
}


/**
 * 转为html
 */
fun Note.buildHtml(): String {
    val replace = content.replace("assets://", "file://${FileUtils.getAssetsDir(NoteApplication.instance)}")
    val title = title
    val datePrefix = "${SimpleDateFormat("yyyy 年 MM 月 dd 日").format(Date(time))}"
    // The title becomes a level-4 heading and the date a bold line; the two trailing spaces force
    // Markdown hard line breaks.
    val buildContent = "#### $title  \n" +
            "" +
            "**$datePrefix**  \n" +
            replace
    val extensions = listOf(TablesExtension.create(), AutolinkExtension.create(), StrikethroughExtension.create(), HeadingAnchorExtension.create())


    // The same extension list goes to both parser and renderer, so tables, autolinks,
    // strikethrough and heading anchors are parsed and also rendered.
    val parser = Parser.builder().extensions(extensions).build()
    val document = parser.parse(buildContent)
    val renderer = HtmlRenderer.builder().extensions(extensions).build()
    return renderer.render(document)
}
