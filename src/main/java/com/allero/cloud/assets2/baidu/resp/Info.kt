/*
 * Minimal reply holding only an errno and a path string.
 */
package com.allero.cloud.assets2.baidu.resp

data class Info(
    val errno: Int,
    val path: String
)
