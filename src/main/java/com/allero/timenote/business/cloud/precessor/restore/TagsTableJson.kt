package com.allero.timenote.business.cloud.precessor.restore

import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.NoteTag
import com.allero.timenote.business.cloud.bean.TablesJson

/**
 * Subclassing TypeToken keeps TablesJson<NoteTag>'s generic argument available to Gson at runtime.
 */
class TagsTableJson internal constructor() : TypeToken<TablesJson<NoteTag>>()
