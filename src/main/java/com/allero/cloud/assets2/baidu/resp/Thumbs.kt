/*
 * Holds four non-null strings, an icon and three URLs, compared field by field.
 */
package com.allero.cloud.assets2.baidu.resp

data class Thumbs(
    val icon: String,
    val url1: String,
    val url2: String,
    val url3: String
)
