/*
 * Pairs a page's payload with the view type that selects its view.
 */
package com.allero.timenote.adapter

data class PageItemInfo<T>(
    var data: T,
    val itemType: Int
)
