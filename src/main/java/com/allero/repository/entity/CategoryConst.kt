/*
 * Flag values for category columns. The -1 id also marks the parent of a root category.
 */
package com.allero.repository.entity

object CategoryConst {
    const val NOT_DEF_CATEGORY_ID = -1L
    const val IS_DEFAULT = 1
    const val NOT_DEFAULT = 0

    // 0:not locked,1:locked
    const val NO_LOCK = 0
    const val LOCKED = 1
}
