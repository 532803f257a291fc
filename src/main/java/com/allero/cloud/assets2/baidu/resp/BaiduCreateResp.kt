/*
 * Immutable model of a create response, with snake_case fields such as fs_id and server_filename.
 * The errno field carries the status code, and md5, path and size describe the stored file.
 */
package com.allero.cloud.assets2.baidu.resp

data class BaiduCreateResp(
    val category: Int,
    val ctime: Int,
    val errno: Int,
    val fs_id: Long,
    val isdir: Int,
    val md5: String,
    val mtime: Int,
    val name: String,
    val path: String,
    val server_filename: String,
    val size: Int
) {
    /**
     * Strings are printed in quotes so that empty values stay visible.
     */
    override fun toString(): String {
        return "BaiduCreateResp(category=$category, ctime=$ctime, errno=$errno, fs_id=$fs_id, isdir=$isdir, md5='$md5', mtime=$mtime, name='$name', path='$path', server_filename='$server_filename', size=$size)"
    }

}
