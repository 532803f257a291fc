/*
 * Declares a single query for whether dark mode is on.
 */
package com.allero.markdown

interface ThemeApi {
    fun isDarkMode(): Boolean
}
