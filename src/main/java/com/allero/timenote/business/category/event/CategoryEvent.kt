/*
 * Closed event hierarchy in which two data classes carry either a category list or one category.
 */
package com.allero.timenote.business.category.event

import com.allero.repository.entity.Category

sealed class CategoryEvent{
    data class LoadCategoryEvent(var  categoryList : List<Category>): CategoryEvent()
    data class InsertCategoryEvent(var  category: Category): CategoryEvent()
   /**
    * A single shared object, because this event carries no data.
    */
   object ClearPasswordEvent: CategoryEvent()
}
