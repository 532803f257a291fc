/*
 * Same four fields as Thumbs; SearchItem's thumbs property uses this type instead.
 */
package com.allero.cloud.assets2.baidu.resp

data class ThumbsData(
    val icon: String,
    val url1: String,
    val url2: String,
    val url3: String
)
