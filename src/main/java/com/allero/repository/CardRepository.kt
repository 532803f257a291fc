/*
 * Extends the Card DAO with a suspending sync over any number of cards.
 */
package com.allero.repository

import com.allero.repository.dao.CardDao
import com.allero.repository.entity.Card

interface CardRepository : CardDao {
  suspend fun sync(vararg entities: Card)
}
