package com.allero.timenote.business.cloud.precessor.restore

import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.business.cloud.bean.TablesJson

/**
 * Subclassing TypeToken keeps TablesJson<NoteTemplate>'s generic argument available to Gson at
 * runtime.
 */
class TemplateTableJson internal constructor() : TypeToken<TablesJson<NoteTemplate>>()
