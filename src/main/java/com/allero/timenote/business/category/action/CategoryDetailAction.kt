/*
 * Sealed set of category detail requests. Only RefreshCategoryAction names its category by id
 * instead of carrying the object.
 */
package com.allero.timenote.business.category.action

import com.allero.repository.entity.Category

sealed class CategoryDetailAction {
    data class SetCategoryAction(var category: Category): CategoryDetailAction()
    object LoadNoteListAction:CategoryDetailAction()
    data class RefreshCategoryAction(var categoryId:Long):CategoryDetailAction()
}
