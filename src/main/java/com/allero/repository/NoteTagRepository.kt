/*
 * Extends the tag DAO with a suspending sync taking any number of tags.
 */
package com.allero.repository

import com.allero.repository.dao.NoteTagDao
import com.allero.repository.entity.NoteTag

interface NoteTagRepository : NoteTagDao {
  suspend fun sync(vararg entities: NoteTag)
}
