/*
 * Tags any row data with an item type so the adapter picks the matching layout.
 */
package com.allero.timenote.business.about.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class AuthorWrap(override val itemType: Int, var data: Any) : MultiItemEntity {
    companion object {
        const val TitleType = 1
        const val AuthorType = 2

    }
}
