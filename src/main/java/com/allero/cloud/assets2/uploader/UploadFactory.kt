/*
 * Returns a new DBUploader on every call, so callers get the database-only uploader.
 */
package com.allero.cloud.assets2.uploader

object UploadFactory {
    fun getUploader(): UploadApi {
        return DBUploader()
    }
}
