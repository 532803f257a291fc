/*
 * Subclassing TypeToken captures TablesJson<Note> so Gson can deserialize the note table entry.
 */
package com.allero.timenote.business.cloud.precessor.restore

import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.Note
import com.allero.timenote.business.cloud.bean.TablesJson

class NoteTableJson internal constructor() : TypeToken<TablesJson<Note>>()
