/*
 * Builds one Room database file, "note.db", and exposes a repository wrapper around each of its
 * four DAOs as process-wide properties. initRepo must run before any repository property or
 * clear() is used, since reading an unassigned lateinit property throws. The migration list
 * carries an older on-disk schema from version 1 through 2 and 3, then straight to 5. clear()
 * empties every repository in turn and has to be called from a coroutine.
 */
package com.allero.repository

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.allero.repository.impl.CapsRepositoryImpl
import com.allero.repository.impl.CardRepositoryImpl
import com.allero.repository.impl.CategoryRepositoryImpl
import com.allero.repository.impl.NoteRepositoryImpl

object RepositoryManager {

    /**
     * Assigned only in initRepo; reading any of these four properties before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noteRepo: NoteRepository
    lateinit var categoryRepo: CategoryRepository
    lateinit var cardRepo: CardRepository
    /**
     * Holds a repository despite its DAO-style name; callers reach the caps table through it.
     */
    lateinit var capsDao: CapsRepository

    /**
     * Adds four category columns; the NOT NULL ones need DEFAULT 0, because SQLite will not add a
     * NOT NULL column without a default, and existing rows take 0.
     */
    val MIGRATION_1_2: Migration = object :
        Migration(
            1, 2
        ) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE 'category'  ADD  COLUMN 'bgColor' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'category'  ADD  COLUMN  'isLock' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'category' ADD  COLUMN   'isDefault' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE 'category' ADD  COLUMN   'parentCategoryId' INTEGER NOT NULL DEFAULT 0")

        }
    }

    private val MIGRATION_2_3: Migration = object :
        Migration(
            2, 3
        ) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `time` INTEGER NOT NULL, `location` TEXT, `tags` TEXT, `state` INTEGER NOT NULL, `colorIndex` INTEGER NOT NULL, `priority` INTEGER NOT NULL)")
        }
    }

    /**
     * Spans versions 3 to 5 in one step, so a version-3 database goes straight to 5; a database at
     * version 4 finds no migration starting there in this list.
     */
    private val MIGRATION_3_5: Migration = object :
        Migration(
            3, 5
        ) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `card` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `isInternal` INTEGER NOT NULL, `internalRes` INTEGER NOT NULL, `assetRes` TEXT NOT NULL, `theme` INTEGER NOT NULL)")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `caps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`content` TEXT NOT NULL, `time` INTEGER NOT NULL, " +
                        "`videoPath` TEXT NOT NULL, `writePath` TEXT NOT NULL, " +
                        "`picturePathGson` TEXT NOT NULL, `videoLong` INTEGER NOT NULL, " +
                        "`msgType` INTEGER NOT NULL)"
            )
            // No NOT NULL here, so existing categories read password as NULL after the upgrade.
            db.execSQL("ALTER TABLE 'category' ADD  COLUMN   'password' TEXT")

        }
    }


    /**
     * Registers each given migration on the builder, and none with the default empty list; Room
     * opens the file and runs migrations on first access, not in build().
     */
    private fun createDataBase(
        context: Context,
        migrations: List<Migration> = listOf()
    ): NoteDatabase {
        val dbBuilder =
            Room.databaseBuilder(context, NoteDatabase::class.java, "note.db")
        migrations.forEach { dbBuilder.addMigrations(it) }
        return dbBuilder.build()
    }

    /**
     * Clears the repositories one after another; if one call throws, the later repositories stay
     * uncleared.
     */
    suspend fun clear() {
        noteRepo.clear()
        categoryRepo.clear()
        cardRepo.clear()
        capsDao.clear()
    }

    /**
     * Each call builds a new database instance and replaces all four repositories, so references
     * taken earlier keep the old instance.
     */
    fun initRepo(context: Context) {
        val db = createDataBase(
            context, listOf(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_5
            )
        )
        noteRepo = NoteRepositoryImpl(db.noteDao())
        categoryRepo = CategoryRepositoryImpl(db.categoryDao())
        cardRepo = CardRepositoryImpl(db.cardDao())
        capsDao = CapsRepositoryImpl(db.capsDao())
    }

}
