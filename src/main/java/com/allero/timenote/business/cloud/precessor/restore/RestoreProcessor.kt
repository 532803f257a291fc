/*
 * Restores backed-up data from a JSON file, then copies an asset folder into place. When the JSON
 * has a "tables" array, the database is cleared and each named table's rows are reinserted inside
 * one Room transaction. Caps, cards, notes and categories go through the injected repositories,
 * while tags and templates go straight to the DAOs on NoteRepositoryManager. The Chain supplies
 * every file and folder path.
 */
package com.allero.timenote.business.cloud.precessor.restore

import android.text.TextUtils
import android.util.Log
import androidx.room.withTransaction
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
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset

class RestoreProcessor(
    var capsRepository: CapsRepository,
    var noteRepository: NoteRepository,
    var categoryRepository: CategoryRepository,
    var cardRepository: CardRepository
) : Processor {
    companion object {
        const val TAG = "RestoreProcessor"
    }

    /**
     * Runs the JSON restore first, and its result decides whether the asset folder is copied as
     * well. True means a backup file was found but it has no "tables" key, and the method stops
     * there. False means there was no JSON text, or the tables were restored, and the method goes
     * on to the copy.
     */
    override suspend fun process(chain: Chain) {
        if (restoreJson(chain)) {
            return
        }
        // With no source folder there is nothing to copy, and the target folder is left as it is.
        if (!File(chain.restoreAssetSrcFolder).exists()) {
            return
        }
        val f = File(chain.restoreAssetTargetFolder)
        // An existing target is wiped and recreated empty, so files from the previous state do not
        // survive next to the restored ones; a missing target is created by copyRecursively
        // itself.
        if (f.exists()) {
            f.deleteRecursively()
            f.mkdirs()
        }
        // Uses the default overwrite of false; after the wipe above, the target holds no files to
        // clash with.
        File(chain.restoreAssetSrcFolder).copyRecursively(f)
    }


    /**
     * Returns true only when a backup file has text but no "tables" key. An absent or empty file
     * and a completed restore both return false. Errors from JSONObject or Gson are not caught
     * here and reach the caller.
     */
    private suspend fun restoreJson(chain: Chain): Boolean {
        // The primary file wins over the compat one.
        val jsonText: String = if (File(chain.restoreJsonPath).exists()) {
            File(chain.restoreJsonPath).readText(Charset.forName("UTF-8"))
        } else if (File(chain.restoreJsonPathCompat).exists()) {
            File(chain.restoreJsonPathCompat).readText(Charset.forName("UTF-8"))
        } else {
            ""
        }

        // Neither backup file existing also ends here, so process falls through to the asset copy.
        if (TextUtils.isEmpty(jsonText)) {
            return false
        }
        Log.d(TAG, "restore json = $jsonText");
        val rootObj: JSONObject = JSONObject(jsonText)
        if (!rootObj.has("tables")) {
            return true;
        }
        // One transaction: a table that fails to parse or insert rolls the clear back.
        NoteRepositoryManager.database.withTransaction {
            // The clear runs before the first insert. With an empty "tables" array (length 0, so
            // the range is 0..-1), the loop never runs and only the clear takes effect.
            NoteRepositoryManager.clear()
            val jsonArray: JSONArray = rootObj.getJSONArray("tables")
            val length: Int = jsonArray.length()
            for (i in 0..length.minus(1)) {
                val inner: JSONObject = jsonArray.getJSONObject(i)
                // Each entry is dispatched by its "name"; get throws if the key is missing, and a
                // name matching none of the TablesJson constants is skipped. Entries are handled
                // in array order, so a cards entry placed before a note entry restores cards
                // first.
                val name: Any? = inner.get("name")
                if (name == TablesJson.caps) {
                    // The entry is turned back into a string so Gson can map it onto TablesJson
                    // and its data list; the TypeToken keeps the element type, which erasure would
                    // otherwise lose.
                    var json = inner.toString()
                    var gson = Gson()
                    var capList = gson.fromJson<TablesJson<Caps>>(
                        json,
                        object : TypeToken<TablesJson<Caps>>() {}.type
                    )
                    var data = capList.data
                    for (item in data) {
                        // Rows are inserted one at a time, and a failing insert aborts the whole
                        // transaction.
                        capsRepository.insert(item)
                    }
                } else if (name == TablesJson.cards) {
                    var json = inner.toString()
                    var gson = Gson()
                    var cardList = gson.fromJson<TablesJson<Card>>(
                        json,
                        object : TypeToken<TablesJson<Card>>() {}.type
                    )
                    var data = cardList.data
                    for (item in data) {
                        cardRepository.insert(item)
                    }

                } else if (name == TablesJson.note) {
                    var json = inner.toString()
                    var gson = Gson()
                    var noteList = gson.fromJson<TablesJson<Note>>(
                        json,
                        object : TypeToken<TablesJson<Note>>() {}.type
                    )
                    var data = noteList.data
                    for (item in data) {
                        noteRepository.insert(item)
                    }

                } else if (name == TablesJson.category) {
                    var json = inner.toString()
                    var gson = Gson()
                    var categoryList = gson.fromJson<TablesJson<Category>>(
                        json,
                        object : TypeToken<TablesJson<Category>>() {}.type
                    )
                    var data = categoryList.data
                    for (item in data) {
                        categoryRepository.insert(item)
                    }
                } else if (name == TablesJson.tags) {
                    var json = inner.toString()
                    var gson = Gson()
                    var tagList = gson.fromJson<TablesJson<NoteTag>>(
                        json,
                        object : TypeToken<TablesJson<NoteTag>>() {}.type
                    )
                    var data = tagList.data
                    for (item in data) {
                        // Tags and templates have no injected repository, so they are written
                        // directly to the DAOs held by NoteRepositoryManager.
                        NoteRepositoryManager.noteTagDao.insert(item)
                    }
                } else if (name == TablesJson.template) {
                    var json = inner.toString()
                    var gson = Gson()
                    var templateList = gson.fromJson<TablesJson<NoteTemplate>>(
                        json,
                        object : TypeToken<TablesJson<NoteTemplate>>() {}.type
                    )
                    var data = templateList.data
                    for (item in data) {
                        NoteRepositoryManager.noteTemplateDao.insert(item)
                    }
                }
            }
        }
        // Returning false after a restore lets process go on to copy the assets too.
        return false
    }
}
