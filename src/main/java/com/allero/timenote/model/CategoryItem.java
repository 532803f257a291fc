/*
 * Pairs a category with an integer position in two public, mutable fields.
 */
package com.allero.timenote.model;

import com.allero.timenote.entity.Category;

public class CategoryItem {

    public int position;
    public Category category;

    public CategoryItem(int position, Category category) {
        this.position = position;
        this.category = category;
    }
}
