/*
 * View-type codes stored in PageItemInfo.itemType and matched by TimelineTopViewAdapter.
 */
package com.allero.timenote.adapter

object TimelineViewType {

    const val HISTORY_TODAY = 0
    const val DYNAMIC_WORD = 1
    const val FUNCTION_VIEW = 2
}
