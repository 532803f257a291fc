/*
 * Carries one entry of a Baidu file listing as immutable values; isdir, privacy, share and unlist
 * are numeric Long fields rather than Booleans.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduListItemResp(
    val category: Int,
    val fs_id: Long,
    val isdir: Long,
    val local_ctime: Long,
    val local_mtime: Long,
    val md5: String,
    val oper_id: Long,
    val path: String,
    val privacy: Long,
    val server_atime: Long,
    val server_ctime: Long,
    val server_filename: String,
    val server_mtime: Long,
    val share: Long,
    val size: Long,
    val unlist: Long
)
