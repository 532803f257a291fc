/*
 * Restores local data from a JSON backup file named by the chain, reading the primary path first
 * and falling back to the compatible path. process hands off to restoreJson, which parses the
 * top-level object and walks its "tables" array. For each entry it deserializes the rows with Gson
 * and passes them to the sync method of the repository or DAO matching the entry's name. Tables
 * are synced one after another in array order.
 */
package com.allero.timenote.business.cloud.precessor.restore

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allero.repository.CapsRepository
import com.allero.repository.CardRepository
import com.allero.repository.CategoryRepository
import com.allero.repository.NoteRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Caps
import com.allero.repository.entity.Card
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTag
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.business.cloud.bean.TablesJson
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor

import java.io.File

import org.json.JSONObject

/**
 * Caps, category, cards and note rows go through these injected repositories, while tag and
 * template rows go through NoteRepositoryManager's DAOs.
 */
class MergeProcessor(
    var capsRepository: CapsRepository,
    var noteRepository: NoteRepository,
    var categoryRepository: CategoryRepository,
    var cardRepository: CardRepository
) : Processor {

    companion object {
        const val TAG = "RestoreProcessor"
    }

    /**
     * The Boolean from restoreJson is discarded, so to the chain a missing or table-less backup
     * looks the same as a completed sync.
     */
    override suspend fun process(chain: Chain) {
        restoreJson(chain)
    }

    // Returns true when there is nothing to restore, false once all tables were synced.
    private suspend fun restoreJson(chain: Chain): Boolean {
        // If neither path exists the result is an empty string, which the check below turns into
        // an early return.
        val jsonStr: String = if (File(chain.restoreJsonPath).exists()) {
            File(chain.restoreJsonPath).readText(Charsets.UTF_8)
        } else if (File(chain.restoreJsonPathCompat).exists()) {
            File(chain.restoreJsonPathCompat).readText(Charsets.UTF_8)
        } else {
            ""
        }
        if (TextUtils.isEmpty(jsonStr)) {
            return true
        }
        Log.d(TAG, "restore json = $jsonStr")
        // Malformed text makes the org.json constructor throw JSONException, which is not caught
        // here and leaves process.
        val jsonObject = JSONObject(jsonStr)
        if (!jsonObject.has("tables")) {
            return true
        }
        val jsonArray = jsonObject.getJSONArray("tables")
        // Each element must be an object with a "name" key, since get throws if it is absent.
        // Names matching none of the branches are skipped silently.
        for (i in 0 until jsonArray.length()) {
            val tableObj = jsonArray.getJSONObject(i)
            when (tableObj.get("name")) {
                TablesJson.caps -> {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds Caps elements rather than untyped maps. The whole table object,
                    // name included, is handed to Gson.
                    val capsJson = Gson().fromJson<TablesJson<Caps>>(
                        tableObj.toString(),
                        object : TypeToken<TablesJson<Caps>>() {}.type
                    )
                    // The spread operator copies the list into an array to fill the vararg
                    // parameter. An empty data list leads to a sync call with no arguments.
                    capsRepository.sync(*capsJson.data.toTypedArray())

                }
                TablesJson.category -> {
                    val categoriesJson = Gson().fromJson<TablesJson<Category>>(
                        tableObj.toString(),
                        object : TypeToken<TablesJson<Category>>() {}.type
                    )
                    categoryRepository.sync(*categoriesJson.data.toTypedArray())
                }
                TablesJson.cards -> {
                    val cardsJson = Gson().fromJson<TablesJson<Card>>(
                        tableObj.toString(),
                        object : TypeToken<TablesJson<Card>>() {}.type
                    )
                    cardRepository.sync(*cardsJson.data.toTypedArray())
                }
                TablesJson.note -> {
                    val notesJson = Gson().fromJson<TablesJson<Note>>(
                        tableObj.toString(),
                        object : TypeToken<TablesJson<Note>>() {}.type
                    )
                    noteRepository.sync(*notesJson.data.toTypedArray())
                }
                TablesJson.tags -> {
                    val noteTagJson = Gson().fromJson<TablesJson<NoteTag>>(
                        tableObj.toString(),
                        object : TypeToken<TablesJson<NoteTag>>() {}.type
                    )
                    NoteRepositoryManager.noteTagDao.sync(*noteTagJson.data.toTypedArray())
                }
                TablesJson.template -> {
                    val noteTemplateJson = Gson().fromJson<TablesJson<NoteTemplate>>(
                        tableObj.toString(),
                        object : TypeToken<TablesJson<NoteTemplate>>() {}.type
                    )
                    NoteRepositoryManager.noteTemplateDao
                        .sync(*noteTemplateJson.data.toTypedArray())
                }
            }
        }
        return false
    }

}
