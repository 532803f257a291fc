/*
 * Keeps one MD5 string for local backups in SpUtil preferences; resetMD5 overwrites it with an
 * empty value.
 */
package com.allero.timenote.utils

import com.allero.basework.util.SpUtil

object BackupUtil {

    const val MD5_KEY = "local_backup_md5"

    fun getMD5(): String {
        return SpUtil.getValue(MD5_KEY, "").toString()
    }

    fun setMD5(md5: String) {
        SpUtil.setValue(MD5_KEY, md5)
    }

    fun resetMD5() {
        setMD5("")
    }
}
