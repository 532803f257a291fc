/*
 * Closed event hierarchy whose two data classes carry either a note list to load or a category to
 * refresh, so exhaustive when expressions cover both.
 */
package com.allero.timenote.business.category.event

import com.allero.repository.entity.Category
import com.allero.repository.entity.Note

sealed class CategoryDetailEvent{
    data class LoadNoteListEvent(var noteList: List<Note>):CategoryDetailEvent()
    data class RefreshCategoryEvent(var category: Category):CategoryDetailEvent()
}
