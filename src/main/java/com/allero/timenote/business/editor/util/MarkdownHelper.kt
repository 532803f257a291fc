package com.allero.timenote.business.editor.util

import com.allero.timenote.NoteApp
import com.allero.timenote.utils.FileUtil

/**
 * @description: markdown 相关的内容预处理等，同步显示和保存的内容
 */
object MarkdownHelper {
    /**
     * 替换 iframe标签为 [video](...) 格式
     */
    private fun replaceIframe(input:String):String{
        // Only these two exact iframe endings become a closing parenthesis, so an iframe with any
        // other size keeps its HTML ending.
        return input.replace("<iframe src=\"","[video](")
            .replace("\" width=\"100%\" height=\"248\"></iframe>",")")
            .replace("\" width=\"100%\" height=\"200\" ></iframe> ",")")
    }

    fun replaceAudio(input:String): String {
        return input.replace("<audio src=\"","[music](")
            .replace("\" controls></audio>",")")
    }

    /**
     * 加载前处理markdown，用于显示
     * 1、替换iframe 等
     * 2、替换assets://
     */
    fun preProcess(markdown:String):String{
        var res=replaceIframe(replaceAudio(markdown))
        res=res.replace("assets://","file://"+ FileUtil.getAssetsDir(NoteApp.instance,false))
        return res
    }

    /**
     * 存储读取修改后的内容
     * 1、替换assets://
     */
    fun afterProcess(markdown:String):String{
        return markdown.replace("file://"+ FileUtil.getAssetsDir(NoteApp.instance,false),"assets://")
    }
}
