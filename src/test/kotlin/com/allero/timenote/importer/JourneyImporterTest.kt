/*
 * Writes journal exports as zips in the app cache, each holding one JSON entry, and passes their
 * paths to JourneyImporter.importFrom. The first export checks that the first paragraph becomes
 * the title, ordered items come out numbered ("1. ", "2. ") and unordered ones dashed. The second
 * import must return only its own note, "散步", and not the first export again.
 */
package com.allero.timenote.importer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A journal export imported as notes. */
@RunWith(RobolectricTestRunner::class)
class JourneyImporterTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun export(name: String, text: String): String {
        val zip = File(app.cacheDir, "$name.zip")
        ZipOutputStream(FileOutputStream(zip)).use {
            it.putNextEntry(ZipEntry("$name.json"))
            // Only text varies per export; it is pasted into the JSON unescaped, so it must hold
            // no double quote or backslash.
            val json = """{"text":"$text","date_modified":1700000000000,"address":"家","sentiment":0.75,"weather":{"description":"snow"}}"""
            it.write(json.toByteArray())
            it.closeEntry()
        }
        return zip.path
    }

    @Test
    fun eachExportIsImportedOnceWithItsListsKept() {
        val importer = JourneyImporter(app)
        val first = importer.importFrom(export("a", "<div><p>购物</p><ol><li>牛奶</li><li>面包</li></ol><ul><li>鸡蛋</li></ul></div>"))
        assertEquals(1, first.size)
        assertEquals("购物", first[0].title)
        // Keeps only trimmed lines starting with 1, 2 or -, so other lines of the content do not
        // affect the check.
        assertEquals(listOf("1. 牛奶", "2. 面包", "- 鸡蛋"), first[0].content.lines().filter { it.startsWith("1") || it.startsWith("2") || it.startsWith("-") }.map { it.trim() })

        val second = importer.importFrom(export("b", "<div><p>散步</p></div>"))
        assertEquals(listOf("散步"), second.map { it.title })
    }
}
