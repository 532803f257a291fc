/*
 * Extends the Caps DAO with a suspending sync over any number of entities.
 */
package com.allero.repository

import com.allero.repository.dao.CapsDao
import com.allero.repository.entity.Caps

interface CapsRepository : CapsDao {
  suspend fun sync(vararg entities: Caps)
}
