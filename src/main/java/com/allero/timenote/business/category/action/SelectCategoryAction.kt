/*
 * Sealed hierarchy with a single data-free object case.
 */
package com.allero.timenote.business.category.action

sealed class SelectCategoryAction {
    object LoadCategoryListAction : SelectCategoryAction()
}
