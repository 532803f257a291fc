/*
 * Sealed hierarchy with one data class carrying a category list; each added variant must be
 * handled by any exhaustive when over it.
 */
package com.allero.timenote.business.category.event

import com.allero.repository.entity.Category

sealed class SelectCategoryEvent{
    data class LoadCategoryListEvent(var  categoryList : List<Category>): SelectCategoryEvent()
}
