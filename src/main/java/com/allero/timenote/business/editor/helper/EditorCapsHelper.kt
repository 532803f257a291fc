/*
 * Writes a caps entry into the Vditor editor and picks the editor call by msgType: a picture path
 * for CAPS_WRITE, a music call for CAPS_VIDEO, or text followed by pictures.
 */
package com.allero.timenote.business.editor.helper

import com.allero.repository.entity.Caps
import com.allero.repository.entity.CapsConstant
import com.allero.vditor.VditorEditor

object EditorCapsHelper {


    fun insertCaps(markdownEditorApi: VditorEditor, caps: Caps) {
        // Text is inserted before its pictures, which follow in list order. Other msgType
        // values insert nothing.
        when (caps.msgType) {

            CapsConstant.CAPS_WRITE -> {
                markdownEditorApi.picture(caps.writePath)
            }
            CapsConstant.CAPS_VIDEO -> {
                markdownEditorApi.music(caps.videoPath)
            }

            CapsConstant.CAPS_TEXT_AND_IMG -> {
                markdownEditorApi.insert(caps.content)

                // An empty pictureList leaves only the inserted text.
                caps.pictureList.forEach {
                    markdownEditorApi.picture(it)
                }
            }

        }
    }
}
