/*
 * Declares the actions the trash screen passes to TrashViewModel.dispatch: load removed notes,
 * delete, restore or clear them.
 */
package com.allero.timenote.business.trash.action

import com.allero.repository.entity.Note

sealed class TrashAction {
    object LoadDeleteNoteAction : TrashAction()

   data class DeleteNodeAction(var note: Note) : TrashAction()

   data class RestoreNoteAction(var note: Note) : TrashAction()

    object ClearTrashAction : TrashAction()

}
