/*
 * Hosts a WebView that loads a bundled editor page and drives it by loading javascript: URLs that
 * call functions in that page. Formatting helpers map to markdownEvent or heading calls, and
 * inserted text goes through insert with JSON quoting. Text to show is stored on the bridge
 * object, where getMarkdown returns it, and the page function callGetMarkdown is then invoked.
 * Calls that need a loaded page are queued in pageFinishListeners until the bridge reports the
 * page finished, then run on the main looper.
 */
package com.allero.vditor

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import org.json.JSONObject

class VditorEditor @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val webview = WebView(context)

    private var isPreview = false

    /**
     * Shared with the page; holds the text for setText and the load flag that setText, preview and
     * edit check.
     */
    private val jsInterface = JSInterface(context);


    /**
     * Guarded by synchronizing on the list itself, because bridge methods are called on a thread
     * other than the UI thread.
     */
    private val pageFinishListeners = mutableListOf<((() -> Unit))>()

    init {
        WebView.enableSlowWholeDocumentDraw();
        webview.setBackgroundColor(Color.TRANSPARENT)
        webview.setVerticalScrollBarEnabled(false)
        webview.setHorizontalScrollBarEnabled(false)
        webview.getSettings().setAllowFileAccessFromFileURLs(true)
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false)
        webview.getSettings().setAllowFileAccess(true)
        webview.getSettings().setJavaScriptEnabled(true)
        webview.getSettings().setPluginState(WebSettings.PluginState.ON)
        webview.getSettings().setDomStorageEnabled(true)
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
        addView(webview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        loadHtml()
        // The page reaches this object as window.androidProxy.
        webview.addJavascriptInterface(jsInterface, "androidProxy")
        jsInterface.pageFinished = {
            synchronized(pageFinishListeners) { pageFinishListeners.toList() }.forEach {
                it.invoke()
            }

        }
    }

    fun addPageFinishListener(pageFinishListener: () -> Unit) {
        synchronized(pageFinishListeners) {
            pageFinishListeners.add(pageFinishListener)
        }
    }


    private fun loadHtml() {
        webview.loadUrl("file:///android_asset/index.html")
    }

    fun setTextChangeListener(onTextChanged: (markdown: String) -> Unit) {
        jsInterface.onTextChange = {
            onTextChanged.invoke(it)
        }
    }

    fun setText(markdown: String) {
        jsInterface.markdownText = markdown;
        Log.d(TAG, "markdown = ${markdown}")
        val runnable = Runnable {
            webview.loadUrl("javascript:callGetMarkdown()")
        }
        // The flag check and the enqueue share the lock that the dispatch copy takes, so a call
        // made while loading is either run now or queued.
        synchronized(pageFinishListeners) {
            if (jsInterface.isPageFinish) {

                runnable.run()
            } else {
                pageFinishListeners.add {
                    // Posted to the main looper because the finish callback arrives on the bridge
                    // thread and WebView methods must run on the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        runnable.run()
                    }
                }
            }
        }

    }

    fun h1() {
        head("h1")
    }

    fun h2() {
        head("h2")
    }

    fun h3() {
        head("h3")
    }

    fun bold() {
        markdownOperation("bold")
    }

    fun italic() {
        markdownOperation("italic")
    }

    fun underline() {
        markdownOperation("underline")
    }

    fun strike() {
        markdownOperation("strike")
    }

    fun list() {
        markdownOperation("list")
    }

    fun orderList() {
        markdownOperation("ordered-list")
    }

    fun check() {
        markdownOperation("check")
    }

    fun line() {
        markdownOperation("line")
    }

    fun table() {
        markdownOperation("table")
    }

    fun quote() {
        markdownOperation("quote")
    }

    /**
     * Title and url are inserted without escaping; link("Docs", "a.md") inserts [Docs](a.md).
     */
    fun link(title: String, url: String) {
        insert("[${title}](${url})")
    }

    fun code() {
        markdownOperation("code")
    }

    fun redo() {
        markdownOperation("redo")
    }

    fun undo() {
        markdownOperation("undo")
    }

    /**
     * Uses image syntax with a leading "!", while music and video use plain link syntax.
     */
    fun picture(imgPath: String, title: String = "picture") {
        insert("![${title}](${imgPath})")
    }

    fun music(musicPath: String, title: String = "music") {
        insert("[${title}](${musicPath})")
    }

    fun video(videoPath: String, title: String = "video") {
        insert("[${title}](${videoPath})")
    }

    fun insert(markdownText: String) {
        // quoted as a JS string literal so quotes and line breaks in the text stay text
        webview.loadUrl("javascript:insert(${JSONObject.quote(markdownText)})")
    }

    /**
     * Inserts the clipboard's current text with the same quoting as insert; a missing clipboard or
     * empty text shows a toast instead.
     */
    fun paste() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && !TextUtils.isEmpty(clipboard.text)) {
            webview.loadUrl("javascript:insert(${JSONObject.quote(clipboard.text.toString())})")
        } else {
            Toast.makeText(context, context.getString(R.string.no_content_for_paste), Toast.LENGTH_SHORT)
                .show();
        }
    }

    /**
     * Callers in this class pass fixed names such as "bold" or "ordered-list", giving
     * javascript:markdownEvent('bold').
     */
    fun markdownOperation(operation: String) {
        webview.loadUrl("javascript:markdownEvent('${operation}')")
    }

    /**
     * The h1 to h3 helpers pass the level name, for example javascript:heading('h2').
     */
    fun head(level: String) {
        webview.loadUrl("javascript:heading('${level}')")
    }

    fun moveForward() {
        webview.loadUrl("javascript:moveForward()")
    }

    fun moveBack() {
        webview.loadUrl("javascript:moveBack()")
    }

    /**
     * Deferred until the page has loaded, in the same way as setText.
     */
    fun preview() {

        synchronized(pageFinishListeners) {
            if (jsInterface.isPageFinish) {
                _preview()
            } else {
                pageFinishListeners.add {
                    Handler(Looper.getMainLooper()).post {
                        _preview()
                    }
                }
            }
        }
    }

    /**
     * Records that preview is on, so that edit knows whether it has to switch back.
     */
    fun _preview() {
        isPreview = true;
        markdownOperation("preview")
    }

    fun edit() {
        synchronized(pageFinishListeners) {
            if (jsInterface.isPageFinish) {
                _edit()
            } else {
                pageFinishListeners.add {
                    Handler(Looper.getMainLooper()).post {
                        _edit()
                    }
                }
            }
        }
    }

    /**
     * The same "preview" event is sent to leave preview, so it is sent only while isPreview is
     * set; calling edit twice sends it once.
     */
    private fun _edit() {
        if (isPreview) {
            markdownOperation("preview")
        }
        isPreview = false
    }

    /**
     * The theme string is placed inside single quotes as given.
     */
    fun setTheme(theme: String) {
        webview.loadUrl("javascript:setTheme('${theme}')");
    }

    companion object {
        /**
         * Tag for the setText log line.
         */
        const val TAG = "VdtiorEditor"
    }
}
