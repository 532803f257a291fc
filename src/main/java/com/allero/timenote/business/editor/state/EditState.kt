/*
 * Edit mode for the note editor: entering it turns the markdown text field on, and leaving it does
 * nothing.
 */
package com.allero.timenote.business.editor.state

import android.content.Intent
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.databinding.ActivityNoteEditorV2Binding

class EditState (var binding:ActivityNoteEditorV2Binding, var viewModel: EditorViewModel, var intent: Intent):NoteStateApi
{
    override fun enter() {
        binding.markdownEt.isEnabled = true
    }

    override fun exit() {
    }
}
