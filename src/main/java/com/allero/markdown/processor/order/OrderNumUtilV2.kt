/*
 * Works out the list marker to insert after a typed newline. It takes the line before that newline
 * and returns the next number with ". ", or "- " for an unordered item, or else "". The ordered
 * check runs first, so "2. - x" yields "3. ".
 */
package com.allero.markdown.processor.order

import android.text.TextUtils
import android.util.Log
import java.util.regex.Pattern

class OrderNumUtilV2 {

    companion object {
        const val TAG = "OrderNumUtil"
    }

    /**
     * when new line , add current line order num for the next line
     *
     */

    fun getNextOrder(content: String, start: Int, curLineCount: Int): String {
        if (curLineCount !=1|| start <=2 || content[start] != '\n'){
            return ""
        }

        //get order num
        val split = content.substring(0, start + 1).split('\n')
        if (split.size <=1){
            return ""
        }
        // Splitting up to and including the new newline leaves an empty last element, so size-2 is
        // the finished line: "a\n1. x\n" with start 6 splits to [a, 1. x, ""] and picks "1. x".
        val lastline = split[split.size-2]

        Log.d(TAG,"lastline = $lastline size = ${split.size}  splits = $split")
        var result = getNextOrder(lastline)
        if (!TextUtils.isEmpty(result)) return result

        result = getNextUnOrder(lastline)
        if (!TextUtils.isEmpty(result)) return result

        return ""
    }

    /**
     *  获取有序列表的序号
     */
    fun getNextOrder(line: String): String {

        val pattern = Pattern.compile("^(\\d+). ")
        val matcher = pattern.matcher(line)
        var nextLineOrderNum = ""
        if (matcher.find()) {
            // group(1) is the captured digits.
            val group = matcher.group(1)
            if (!TextUtils.isEmpty(group)) {
                // For example, "9. a" gives "10. ", and BigInteger avoids overflow on long
                // numbers.
                nextLineOrderNum = "${group!!.toBigInteger().inc()}. "
            }

        }
        return nextLineOrderNum

    }

    /**
     * 获取无序列表的
     */

    fun getNextUnOrder(line: String): String {

        val pattern = Pattern.compile("^(- )")
        val matcher = pattern.matcher(line)

        //check matches
        if (matcher.find()){
            return "- "
        }
        return ""
    }


}
