/*
 * Holds a match range: startIndex is the first matched character and endIndex is one past the
 * last.
 */
package com.allero.timenote.business.editor.helper

data class IndexInfo(var startIndex: Int, var endIndex: Int);
