/*
 * Builds log tags by prefixing a tag with "BDPan-", so "upload" becomes "BDPan-upload".
 */
package com.allero.cloud.assets2.baidu.util

class TagUtil {
    companion object {
        fun buildTag(tag: String): String {
            return "BDPan-$tag"
        }
    }
}
