/*
 * Builds the app's Room database once per process and publishes a repository wrapper for each DAO
 * through lateinit properties. initRepo must be called before any property is read, because
 * reading an unassigned lateinit throws UninitializedPropertyAccessException; after the first call
 * it returns at once. The private Migration objects each call one or more update functions in
 * ascending version order, and createDataBase registers all of them with the builder. clear
 * forwards to several repositories and relies on initRepo having run.
 */
package com.allero.repository

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.allero.repository.impl.CapsRepositoryImpl
import com.allero.repository.impl.CardRepositoryImpl
import com.allero.repository.impl.CategoryRepositoryImpl
import com.allero.repository.impl.NoteLocationRepositoryImpl
import com.allero.repository.impl.NoteRepositoryImpl
import com.allero.repository.impl.NoteTagRepositoryImpl
import com.allero.repository.impl.NoteTemplateRepositoryImpl

object NoteRepositoryManager {
  lateinit var noteRepo: NoteRepository
  lateinit var categoryRepo: CategoryRepository
  lateinit var cardRepo: CardRepository
  lateinit var capsDao: CapsRepository
  lateinit var noteTagDao: NoteTagRepository
  lateinit var noteTemplateDao: NoteTemplateRepository
  lateinit var noteLocation: NoteLocationRepository
  lateinit var database: NoteDatabase
  /**
   * Flipped before the database is built. Once true, initRepo returns without creating a second
   * database or new repositories.
   */
  private var isInitial = false

  // Direct migrations chain the single-step updates so any older schema reaches the current one
  private val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_1_2(database)
    }
  }

  private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_2_3(database)
    }
  }

  private val MIGRATION_3_5 = object : Migration(3, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_3_5(database)
    }
  }

  private val MIGRATION_3_6 = object : Migration(3, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_3_5(database)
      update_5_6(database)
    }
  }

  /**
   * Room takes the longest registered jump from the current version. A version-3 database
   * therefore runs this migration in one step, while a version-1 database runs 1→2, then 2→3, then
   * 3→7.
   */
  private val MIGRATION_3_7 = object : Migration(3, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_3_5(database)
      update_5_6(database)
      // Must follow update_5_6, which creates the note_template table that this step alters.
      update_6_7(database)
    }
  }

  private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_5_6(database)
    }
  }

  private val MIGRATION_5_7 = object : Migration(5, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_5_6(database)
      update_6_7(database)
    }
  }

  private val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
      update_6_7(database)
    }
  }

  private fun update_1_2(database: SupportSQLiteDatabase) {
    // Adding a NOT NULL column to existing rows needs a DEFAULT. Every existing category gets 0 in
    // each of these four columns.
    database.execSQL("ALTER TABLE 'category'  ADD  COLUMN 'bgColor' INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE 'category'  ADD  COLUMN  'isLock' INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE 'category' ADD  COLUMN   'isDefault' INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE 'category' ADD  COLUMN   'parentCategoryId' INTEGER NOT NULL DEFAULT 0")
  }

  private fun update_2_3(database: SupportSQLiteDatabase) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `time` INTEGER NOT NULL, `location` TEXT, `tags` TEXT, `state` INTEGER NOT NULL, `colorIndex` INTEGER NOT NULL, `priority` INTEGER NOT NULL)")
  }

  private fun update_3_5(database: SupportSQLiteDatabase) {
    // Column types, nullability and primary keys here must match the Card and Caps entities. Room
    // checks each entity table against its schema after migrating and throws on a mismatch.
    database.execSQL("CREATE TABLE IF NOT EXISTS `card` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `isInternal` INTEGER NOT NULL, `internalRes` INTEGER NOT NULL, `assetRes` TEXT NOT NULL, `theme` INTEGER NOT NULL)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `caps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `videoPath` TEXT NOT NULL, `writePath` TEXT NOT NULL, `picturePathGson` TEXT NOT NULL, `videoLong` INTEGER NOT NULL, `msgType` INTEGER NOT NULL)")
    // Added as nullable TEXT without a default, so existing categories get NULL.
    database.execSQL("ALTER TABLE 'category' ADD  COLUMN   'password' TEXT")
  }

  private fun update_5_6(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE 'note' ADD  COLUMN   'tags' TEXT")
    // Unlike tags above, modifyTime is NOT NULL, so it needs DEFAULT 0 for existing notes.
    database.execSQL("ALTER TABLE 'note' ADD  COLUMN  `modifyTime` INTEGER NOT NULL DEFAULT 0")
    database.execSQL("CREATE TABLE IF NOT EXISTS `note_tag` (`title` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `note_template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `type` INTEGER NOT NULL)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `note_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `text` TEXT, `isDefault` INTEGER NOT NULL)")
  }

  /**
   * Existing templates receive isDefault 0.
   */
  private fun update_6_7(database: SupportSQLiteDatabase) {
    database.execSQL("ALTER TABLE 'note_template' ADD  COLUMN 'isDefault' INTEGER NOT NULL DEFAULT 0")
  }

  fun initRepo(context: Context) {
    if (isInitial) {
      return
    }
    isInitial = true
    // Paths exist from 1, 2, 3, 5 and 6; 1 and 2 step up to 3 first. A database at version 4 has
    // no path, and Room throws on open.
    val db = createDataBase(
      context, listOf(
        MIGRATION_1_2,
        MIGRATION_2_3,
        MIGRATION_3_5,
        MIGRATION_3_6,
        MIGRATION_3_7,
        MIGRATION_5_6,
        MIGRATION_5_7,
        MIGRATION_6_7
      )
    )
    database = db
    categoryRepo = CategoryRepositoryImpl(db.categoryDao())
    // categoryRepo is assigned first because the note repository implementation takes it as a
    // constructor argument.
    noteRepo = NoteRepositoryImpl(db.noteDao(), categoryRepo)
    cardRepo = CardRepositoryImpl(db.cardDao())
    capsDao = CapsRepositoryImpl(db.capsDao())
    noteTagDao = NoteTagRepositoryImpl(db.noteTagDao())
    noteTemplateDao = NoteTemplateRepositoryImpl(db.noteTemplateDao())
    noteLocation = NoteLocationRepositoryImpl(db.noteLocationDao())
  }

  /**
   * Creates note.db under the app's database directory. build() does not open the file; the
   * migrations run on the first database access.
   */
  private fun createDataBase(
    context: Context,
    migrations: List<Migration>
  ): NoteDatabase {
    val builder = Room.databaseBuilder(
      context, NoteDatabase::class.java, "note.db"
    )
    // Room keys each migration by its start and end version, so adding a second one with the same
    // pair replaces the first.
    migrations.forEach {
      builder.addMigrations(it)
    }
    return builder.build()
  }

  /**
   * Reading any of these lateinit properties before initRepo throws. The tag, template and
   * location repositories are not cleared here.
   */
  suspend fun clear() {
    noteRepo.clear()
    categoryRepo.clear()
    cardRepo.clear()
    capsDao.clear()
  }
}
