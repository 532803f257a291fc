/*
 * Search outcome events: the matching notes paired with the keywords that produced them.
 */
package com.allero.timenote.business.search.event

import com.allero.repository.entity.Note

sealed class SearchEvent {
    data class SearchResult(var noteList: List<Note>, var keywords: String) : SearchEvent()
}
