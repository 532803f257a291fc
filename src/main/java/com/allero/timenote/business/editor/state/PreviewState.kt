/*
 * Preview mode for the note editor: entering it turns the markdown field off so the text cannot be
 * typed into, and exit leaves the field for the next state's enter to set.
 */
package com.allero.timenote.business.editor.state

import android.content.Intent
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.databinding.ActivityNoteEditorV2Binding

/**
 * @description: 笔记状态
 */
class PreviewState(var binding:ActivityNoteEditorV2Binding, var viewModel: EditorViewModel, var intent: Intent):
    NoteStateApi {

    override fun enter() {
        binding.markdownEt.isEnabled=false
    }

    override fun exit() {

    }
}
