/*
 * Parses one answer into both response types with plain Gson. 3,000,000,000 is above Int's maximum
 * of 2,147,483,647, so each size field must hold values beyond Int's range.
 */
package com.allero.cloud.assets2.onedrive

import com.allero.cloud.assets2.onedrive.bean.RenameFileResp
import com.allero.cloud.assets2.onedrive.bean.UploadBigResp
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** OneDrive's answers, read with Gson as the app's Retrofit converter reads them. */
class OneDriveRespTest {
    @Test
    fun answersForFilesOverTwoGibibytesKeepTheirSize() {
        val answer = """{"name":"film.mp4","size":3000000000}"""
        assertEquals(3_000_000_000L, Gson().fromJson(answer, UploadBigResp::class.java).size)
        assertEquals(3_000_000_000L, Gson().fromJson(answer, RenameFileResp::class.java).size)
    }
}
