/*
 * Extends the Note DAO with a suspending sync over any number of notes.
 */
package com.allero.repository

import com.allero.repository.dao.NoteDao
import com.allero.repository.entity.Note

interface NoteRepository : NoteDao {
  suspend fun sync(vararg entities: Note)
}
