/*
 * Extends the template DAO with a suspending sync taking any number of templates.
 */
package com.allero.repository

import com.allero.repository.dao.NoteTemplateDao
import com.allero.repository.entity.NoteTemplate

interface NoteTemplateRepository : NoteTemplateDao {
  suspend fun sync(vararg entities: NoteTemplate)
}
