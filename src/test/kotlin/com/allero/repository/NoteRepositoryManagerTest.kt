/*
 * Exercises the notes database opened through NoteRepositoryManager.initRepo: note insert, update
 * and lookup by id, day, keyword, tag, category and trash state; category defaults; templates; and
 * upgrades of databases written by the older application. Every test goes through
 * openRepositories, which clears the isInitial flag by reflection so that initRepo runs its setup
 * again. The upgrade tests first write note.db by hand at a set version, so initRepo has to
 * migrate that file.
 */
package com.allero.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteConstant
import com.allero.repository.entity.NoteTemplate
import com.allero.repository.entity.TemplateConstant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notes database as the app opens it: NoteRepositoryManager.initRepo(context). */
@RunWith(RobolectricTestRunner::class)
class NoteRepositoryManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * These are getters, not stored values, so each use reads whatever repository the latest
     * initRepo set.
     */
    private val notes get() = NoteRepositoryManager.noteRepo
    private val categories get() = NoteRepositoryManager.categoryRepo

    /** Each test opens its own database file, as a fresh process would. */
    private fun openRepositories() {
        // The null receiver works only for a static field; with isInitial back at false, initRepo
        // does not skip its setup.
        NoteRepositoryManager::class.java.getDeclaredField("isInitial").apply { isAccessible = true }
            .setBoolean(null, false)
        NoteRepositoryManager.initRepo(app)
    }

    private fun opened(block: suspend () -> Unit) = runBlocking { openRepositories(); block() }

    /**
     * The id defaults to the time, so two notes made in the same millisecond would share a primary
     * key; tests that insert several notes pass explicit ids or different times.
     */
    private fun note(title: String, content: String = "", time: Long = System.currentTimeMillis(), id: Long = time) =
        Note.create().apply { this.id = id; this.title = title; this.content = content; this.time = time }

    /**
     * Sorting makes each comparison independent of the row order a query returns.
     */
    private fun ids(list: List<Note>) = list.map { it.id }.sorted()

    /** The tables as the older application's version 1 created them. */
    private val versionOneTables = listOf(
        "CREATE TABLE `note` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `contentType` INTEGER NOT NULL, `music` TEXT, `weather` INTEGER NOT NULL, `mood` TEXT, `location` TEXT, `time` INTEGER NOT NULL, `categoryId` INTEGER, `isRemove` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `category` (`id` INTEGER NOT NULL, `noteCount` INTEGER NOT NULL, `categoryName` TEXT, `categoryCover` TEXT, `categoryDesc` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    )

    @Test
    fun noteIsInsertedUpdatedAndFoundByIdAndByDay() = opened {
        val now = System.currentTimeMillis()
        val today = note("today", "first draft", now)
        // 86,400,000 ms is one day, so this note always falls in the calendar day before now.
        val yesterday = note("yesterday", time = now - 86_400_000L)
        notes.insert(today, yesterday)
        today.content = "second draft"
        notes.update(today)

        assertEquals("second draft", notes.query(today.id).first()!!.content)
        // An unknown id gives null from the flow rather than an error.
        assertNull(notes.query(-5).first())
        val day = DateUtil.getDayFromAndEnd(now)
        // The range runs from today's midnight to the next midnight, so only the note dated now is
        // in it, and the yesterday note is left out.
        assertEquals(listOf(today.id), ids(notes.getAllByDay(day.first, day.second, NoteConstant.STORE).first()))
    }

    @Test
    fun trashedNotesLeaveSearchAndCanBeRestoredOrEmptied() = opened {
        val kept = note("plan", "a trip to the sea", id = 1)
        val trashed = note("old", "the sea at night", id = 2)
        notes.insert(kept, trashed)
        // Trashing is just isRemove set to REMOVED and saved through update.
        trashed.isRemove = NoteConstant.REMOVED
        notes.update(trashed)

        // "sea" is in both notes' content, so only the trash filter keeps note 2 out.
        assertEquals(listOf(1L), ids(notes.queryByKeywordNotIncludeTrash("sea").first()))
        assertEquals(listOf(2L), ids(notes.getNoteByIsRemove(NoteConstant.REMOVED).first()))
        // Two notes are stored but the count is 1, so countNote leaves trashed notes out.
        assertEquals(1, notes.countNote().first())

        trashed.isRemove = NoteConstant.STORE
        notes.update(trashed)
        assertEquals(listOf(1L, 2L), ids(notes.queryByKeywordNotIncludeTrash("sea").first()))

        kept.isRemove = NoteConstant.REMOVED
        notes.update(kept)
        // Note 2 was restored just before, so only note 1 is in the trash and gets deleted.
        notes.clearRemovedNote()
        assertEquals(0, notes.countRemovedNote().first())
        assertEquals(listOf(2L), ids(notes.getAll().first()))
    }

    @Test
    fun notesAreFoundByOneOfTheirTags() = opened {
        // Tags are one comma-separated string; "home" comes after "work" in it, so a tag that is
        // not the first in the list is found too.
        notes.insert(note("a", id = 1).apply { tags = "work,home" }, note("b", id = 2).apply { tags = "travel" })
        assertEquals(listOf(1L), ids(notes.getAllByTag("home").first()))
    }

    @Test
    fun categoryCountsItsNotesAndOneCategoryIsTheDefault() = opened {
        val work = Category().apply { id = 10; categoryName = "work" }
        val life = Category().apply { id = 20; categoryName = "life" }
        categories.insert(work, life)
        notes.insert(note("a", id = 1).apply { categoryId = 10 }, note("b", id = 2).apply { categoryId = 10 },
            note("c", id = 3).apply { categoryId = 10; isRemove = NoteConstant.REMOVED })

        // The count is 3 because it includes the trashed note c, while getDataByCategory returns
        // only notes 1 and 2.
        assertEquals(3, notes.getNoteCountByCategoryId(10).first())
        assertEquals(listOf(1L, 2L), ids(notes.getDataByCategory(10L).first()))

        // Setting life as the default after work must clear the flag on work: in the end isDefault
        // is 0 on id 10 and 1 on id 20.
        categories.updateDefaultCategory(work)
        categories.updateDefaultCategory(life)
        assertEquals(20L, categories.getDefault().first()!!.id)
        assertEquals(listOf(0, 1), categories.getAll().first().sortedBy { it.id }.map { it.isDefault })
    }

    @Test
    fun templateIsTheUsersOwnAndCanBeTheDefault() = opened {
        val template = NoteTemplate().apply { title = "diary"; content = "## mood" }
        NoteRepositoryManager.noteTemplateDao.insert(template)
        template.isDefault = TemplateConstant.IS_DEFAULT
        NoteRepositoryManager.noteTemplateDao.update(template)

        // getAll filters on the isDefault value given, and single() also checks that exactly one
        // template matches.
        val stored = NoteRepositoryManager.noteTemplateDao.getAll(TemplateConstant.IS_DEFAULT).first().single()
        assertEquals(template.id, stored.id)
        // type was never set on the template, so USER_TEMPLATE is the value a new template starts
        // with.
        assertEquals(TemplateConstant.USER_TEMPLATE, stored.type)
        assertEquals("## mood", stored.content)
    }

    @Test
    fun databaseOfTheOlderApplicationIsUpgraded() = runBlocking {
        // The file is prepared under the name the app uses, so initRepo opens this prebuilt
        // database and does not create a new one.
        val file = app.getDatabasePath("note.db")
        file.parentFile!!.mkdirs()
        // version 1 as the older application created it, then its migrations 1->2 and 2->3
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            versionOneTables.forEach { db.execSQL(it) }
            // Each added column has DEFAULT 0, so existing rows stay valid under NOT NULL.
            db.execSQL("ALTER TABLE 'category'  ADD  COLUMN 'bgColor' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'category'  ADD  COLUMN  'isLock' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'category' ADD  COLUMN   'isDefault' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'category' ADD  COLUMN   'parentCategoryId' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("CREATE TABLE IF NOT EXISTS `todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `time` INTEGER NOT NULL, `location` TEXT, `tags` TEXT, `state` INTEGER NOT NULL, `colorIndex` INTEGER NOT NULL, `priority` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO category (id, noteCount, categoryName, time, isDefault) VALUES (7, 1, 'old', 1, 1)")
            // Values follow the version 1 note column order: id 3, title, content, contentType 2,
            // music, weather 150, mood, location, time 100, categoryId 7, isRemove 0.
            db.execSQL("INSERT INTO note VALUES (3, 'kept', 'from the old app', 2, '', 150, 'MOOD_HAPPY', '', 100, 7, 0)")
            // At version 3 the upgrade treats migrations up to 3 as done and runs only the later
            // ones on this file.
            db.version = 3
        }
        openRepositories()

        val old = notes.query(3).first()!!
        assertEquals("from the old app", old.content)
        assertEquals(7L, old.categoryId)
        assertEquals("old", categories.getDefault().first()!!.categoryName)
        // The version 1 note table has no tags column, so storing and finding a tagged note shows
        // the upgrade added it.
        notes.insert(note("new", id = 4).apply { tags = "x" })
        assertEquals(listOf(4L), ids(notes.getAllByTag("x").first()))
    }

    @Test
    fun databaseOfTheOlderApplicationsFirstVersionIsUpgraded() = runBlocking {
        val file = app.getDatabasePath("note.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            versionOneTables.forEach { db.execSQL(it) }
            db.execSQL("INSERT INTO category (id, noteCount, categoryName, time) VALUES (7, 0, 'old', 1)")
            // At version 1 every migration from 1 on has to run, including the category columns
            // the other test added by hand, and the category row must survive them.
            db.version = 1
        }
        openRepositories()
        assertEquals(listOf("old"), categories.getAll().first().map { it.categoryName })
    }
}
