/*
 * True only when the change is one inserted newline.
 */
package com.allero.markdown.processor.break_

class BreakLineUtil{


    fun needAppendBreak(curLineCount :Int, start:Int, content:String): Boolean{
        return   curLineCount == 1 && content[start] == '\n'
    }
}
