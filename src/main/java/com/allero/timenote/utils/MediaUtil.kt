/*
 * Reads a media file's duration in milliseconds from its metadata. It returns 0 when the source
 * cannot be opened, the key is missing (the !! throws) or the value is not numeric. Errors from
 * release are ignored.
 */
package com.allero.timenote.utils

import android.media.MediaMetadataRetriever

object MediaUtil {
    fun getMediaDuration(localPath: String): Long {
        val retriever = MediaMetadataRetriever()
        var duration = 0L
        try {
            retriever.setDataSource(localPath)
            val d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = d!!.toLong()
        } catch (e: Exception) {

        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {

            }
        }
        return duration
    }

}
