/*
 * Holds a pattern for Markdown image syntax: ![any alt](non-empty target).
 */
package com.allero.timenote.utils

object RegexUtil {

    val pictureRegex: String
        get() = "!\\[[^\\]]*\\]\\([^\\)]+\\)"
}
