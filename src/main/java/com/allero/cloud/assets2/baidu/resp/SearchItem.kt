package com.allero.cloud.assets2.baidu.resp

/**
 * size and server_ctime are Long, as in the list items; thumbs is typed ThumbsData, not Thumbs.
 */
data class SearchItem(
    val category: Int,
    val extent_tinyint1: Int,
    val fs_id: Long,
    val isdir: Int,
    val local_ctime: Int,
    val local_mtime: Int,
    val md5: String,
    val oper_id: Long,
    val path: String,
    val server_ctime: Long,
    val server_filename: String,
    val server_mtime: Int,
    val share: Int,
    val size: Long,
    val thumbs: ThumbsData
)
