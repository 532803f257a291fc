/*
 * Actions the search screen dispatches. SearchNoteAction carries the typed keyword.
 */
package com.allero.timenote.business.search.action

sealed class SearchAction {


    /**
     * 搜索的具体动作
     */
    data class SearchNoteAction(var keywords: String) : SearchAction()

}
