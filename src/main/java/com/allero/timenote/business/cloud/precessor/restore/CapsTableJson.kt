/*
 * Subclassing TypeToken captures TablesJson<Caps> so Gson can deserialize the caps table entry.
 */
package com.allero.timenote.business.cloud.precessor.restore

import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.Caps
import com.allero.timenote.business.cloud.bean.TablesJson

class CapsTableJson internal constructor() : TypeToken<TablesJson<Caps>>()
