/*
 * Closed set of category requests. Because the class is sealed, a when over CategoryAction can
 * cover every case without an else.
 */
package com.allero.timenote.business.category.action

import com.allero.repository.entity.Category

sealed class CategoryAction {
    data class InsertCategoryAction(var category: Category) : CategoryAction()

    object LoadCategoryAction : CategoryAction()

    object ClearPasswordAction : CategoryAction()

    data class DeleteCategoryAction(var category:Category,var removeCategoryNote:Boolean) : CategoryAction()

}
