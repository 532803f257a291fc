/*
 * Single-method contract through which callers ask an implementer to show find-and-search.
 */
package com.allero.timenote.business.editor.helper

interface ToolbarOperationApi {
    fun showFindAndSearch()
}
