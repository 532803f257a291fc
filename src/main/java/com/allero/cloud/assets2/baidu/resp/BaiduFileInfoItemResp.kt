/*
 * Data model for one entry of a file info listing: path, filename, size, md5, server times,
 * dimensions, a dlink string and nested thumbs. Every numeric field is a Long. Its toString prints
 * strings without quotes, unlike the create response model.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduFileInfoItemResp(
    val category: Long,
    val date_taken: Long,
    val dlink: String,
    val filename: String,
    val fs_id: Long,
    val height: Long,
    val isdir: Long,
    val md5: String,
    val oper_id: Long,
    val path: String,
    val server_ctime: Long,
    val server_mtime: Long,
    val size: Long,
    val thumbs: ThumbsData,
    val width: Long
) {
    override fun toString(): String {
        return "BaiduFileInfoItemResp(category=$category, date_taken=$date_taken, dlink=$dlink, filename=$filename, fs_id=$fs_id, height=$height, isdir=$isdir, md5=$md5, oper_id=$oper_id, path=$path, server_ctime=$server_ctime, server_mtime=$server_mtime, size=$size, thumbs=$thumbs, width=$width)"
    }
}
