package com.allero.timenote.business.editor.helper

import com.allero.repository.entity.Caps
import com.allero.vditor.VditorEditor

object EditorCapsHelper {


    fun insertCaps(markdownEditorApi: VditorEditor, caps: Caps) {
        // Text (3) is inserted before its pictures, which follow in list order. Other msgType
        // values insert nothing.
        when (caps.msgType) {

            2 -> {
                markdownEditorApi.picture(caps.writePath)
            }
            1 -> {
                markdownEditorApi.music(caps.videoPath)
            }

            3 -> {
                markdownEditorApi.insert(caps.content)

                caps.pictureList.forEach {
                    markdownEditorApi.picture(it)
                }
            }

        }
    }
}
