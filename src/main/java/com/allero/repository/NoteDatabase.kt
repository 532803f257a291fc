/*
 * Declares the Room database over seven entity tables at schema version 7. Room generates the
 * concrete subclass and implements each abstract accessor to return the matching DAO.
 */
package com.allero.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import com.allero.repository.dao.CapsDao
import com.allero.repository.dao.CardDao
import com.allero.repository.dao.CategoryDao
import com.allero.repository.dao.NoteDao
import com.allero.repository.dao.NoteLocationDao
import com.allero.repository.dao.NoteTagDao
import com.allero.repository.dao.NoteTemplateDao
import com.allero.repository.entity.Caps
import com.allero.repository.entity.Card
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteLocation
import com.allero.repository.entity.NoteTag
import com.allero.repository.entity.NoteTemplate

/**
 * Raising version requires a migration from each older version in NoteRepositoryManager. The
 * builder there has no destructive fallback, so a version without a matching path fails when the
 * database is opened.
 */
@Database(
  entities = [Note::class, Category::class, Card::class, Caps::class, NoteTag::class, NoteTemplate::class, NoteLocation::class],
  version = 7
)
abstract class NoteDatabase : RoomDatabase() {
  abstract fun noteDao(): NoteDao
  abstract fun categoryDao(): CategoryDao
  abstract fun cardDao(): CardDao
  abstract fun capsDao(): CapsDao
  abstract fun noteTagDao(): NoteTagDao
  abstract fun noteTemplateDao(): NoteTemplateDao
  abstract fun noteLocationDao(): NoteLocationDao
}
