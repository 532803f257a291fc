/*
 * Subclassing TypeToken captures TablesJson<Card> so Gson can deserialize the cards table entry.
 */
package com.allero.timenote.business.cloud.precessor.restore

import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.Card
import com.allero.timenote.business.cloud.bean.TablesJson

class CardsTableJson internal constructor() : TypeToken<TablesJson<Card>>()
