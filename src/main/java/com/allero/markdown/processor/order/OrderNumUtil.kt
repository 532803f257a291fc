package com.allero.markdown.processor.order

class OrderNumUtil {


    fun getOrderNum(content: String, start: Int, curLineCount: Int): String {
        // A newline at index 2 or earlier has no full list line before it.
        if (curLineCount !=1|| start <=2 || content[start] != '\n'){
            return ""
        }
        //find the typed \n and get the content of the line before it
        val lastLineIndex = content.lastIndexOf('\n', start)
        if (lastLineIndex == -1) {
            return ""
        }
        val substring = content.substring(0, lastLineIndex)
        //show content before last line
        val lastTwoLineSeperateIndex = substring.lastIndexOf('\n')
        if (lastTwoLineSeperateIndex == -1) {
            return   getIndexByContent(substring)
        }
        val remainContent = content.substring(lastTwoLineSeperateIndex+1, lastLineIndex)
        return   getIndexByContent(remainContent)
    }

    private fun getIndexByContent(remainContent: String): String {
        if (remainContent.startsWith("- ")) {
            return "-"
        }
        val indexOf = remainContent.indexOf('.')
        if (indexOf == -1) {
            return ""
        }
        // Returns the text before the first '.'. The caller only uses it if it is all digits.
        return remainContent.substring(0,indexOf)
    }
}
