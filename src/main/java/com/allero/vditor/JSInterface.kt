/*
 * Bridge object the page's JavaScript calls: it returns the stored markdown text, records that the
 * page finished loading, passes text changes to an optional callback and reports the system dark
 * mode.
 */
package com.allero.vditor

import android.content.Context
import android.webkit.JavascriptInterface
import com.allero.basework.util.DarkUtil

/**
 * 页面JS 交互类
 */
class JSInterface(var context: Context) {

    var pageFinished: (() -> Unit)? = null
    var onTextChange: ((markdown: String) -> Unit)? = null

    var markdownText: String = ""

    var isPageFinish: Boolean = false

    @JavascriptInterface
    fun getMarkdown(): String {
        return markdownText;
    }

    @JavascriptInterface
    fun onPageFinish() {
        // The flag is set before notifying, so a listener that checks it already sees the page as
        // loaded.
        isPageFinish = true;
        pageFinished?.invoke()
    }

    @JavascriptInterface
    fun onTextChange(markdown: String) {
        onTextChange?.invoke(markdown)
    }

    // 获取夜间模式
    @JavascriptInterface
    fun isDarkMode(): Boolean {

        return DarkUtil.getSystemDarkMode(context)
    }


}
