/*
 * Counts the characters left after removing all whitespace, so "a b\n" gives 2, and null gives 0.
 */
package com.allero.timenote.business.editor.util

object WordCountUtil {


    fun getWordCount(s: CharSequence?): Int {
        var s = s
        var length = 0
        s ?: return 0
        s = s.toString().replace("\\s*|\t|\r|\n".toRegex(), "")
        length = s.length

        return length
    }

}
