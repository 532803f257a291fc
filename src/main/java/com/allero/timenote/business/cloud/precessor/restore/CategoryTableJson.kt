/*
 * Subclassing TypeToken captures TablesJson<Category> so Gson can deserialize the category table
 * entry.
 */
package com.allero.timenote.business.cloud.precessor.restore

import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.Category
import com.allero.timenote.business.cloud.bean.TablesJson

class CategoryTableJson internal constructor() : TypeToken<TablesJson<Category>>()
