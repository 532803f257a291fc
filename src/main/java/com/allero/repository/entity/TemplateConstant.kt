/*
 * Integer flags that mark whether a template comes from the user or is internal, and whether it is
 * the default.
 */
package com.allero.repository.entity

object TemplateConstant {
    const val USER_TEMPLATE = 1
    const val INTERNAL_TEMPLATE = 0

    const val NOT_DEFAULT = 0  //非默认
    const val IS_DEFAULT = 1  //默认
}
