/*
 * Extends the note-location DAO with a suspending sync taking any number of locations.
 */
package com.allero.repository

import com.allero.repository.dao.NoteLocationDao
import com.allero.repository.entity.NoteLocation

interface NoteLocationRepository : NoteLocationDao {
  suspend fun sync(vararg entities: NoteLocation)
}
