/*
 * Restores the local database from a backup JSON file whose location comes from the Chain. The
 * text is read from the primary path, or from the compat path if the primary file is absent.
 * Inside one Room transaction, NoteRepositoryManager.clear() runs first. Each entry of the
 * "tables" array is then parsed by Gson with the matching TypeToken subclass from this package.
 * Its rows are inserted through a repository, or for tags and templates directly through
 * NoteRepositoryManager's DAOs.
 */
package com.allero.timenote.business.cloud.precessor.restore

import android.text.TextUtils
import android.util.Log
import androidx.room.withTransaction
import com.google.gson.Gson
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
import java.io.File
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * 恢复工具类
 *
 */
object RestoreUtil {

    /**
     * 恢复json文件
     */
    suspend fun restoreJson(
            chain: Chain,
            capsRepository: CapsRepository,
            noteRepository: NoteRepository,
            categoryRepository: CategoryRepository,
            cardRepository: CardRepository
    ): Boolean {
        var restoreJsonStr = ""
        // The primary path wins, so a primary file that exists but is empty ends the restore even
        // if the compat file holds data.
        if (File(chain.restoreJsonPath).exists()) {
            restoreJsonStr = File(chain.restoreJsonPath).readText(Charset.forName("UTF-8"))
        } else if (File(chain.restoreJsonPathCompat).exists()) {
            restoreJsonStr = File(chain.restoreJsonPathCompat).readText(Charset.forName("UTF-8"))
        }
        // Returns true without touching the database when neither file exists or the text is
        // empty.
        if (TextUtils.isEmpty(restoreJsonStr)) {
            return true
        }
        Log.d("RestoreProcessor", "restore json = $restoreJsonStr")
        // Malformed text makes the JSONObject constructor throw JSONException, which reaches the
        // caller before anything is cleared.
        val jsonObject = JSONObject(restoreJsonStr)
        // A document without a "tables" key also counts as nothing to restore, so the existing
        // data is kept.
        if (!jsonObject.has("tables")) {
            return true
        }
        // One transaction: a table that fails to parse or insert rolls the clear back.
        NoteRepositoryManager.database.withTransaction {
            //清空数据
            NoteRepositoryManager.clear()
            val tables = jsonObject.getJSONArray("tables")
            for (index in 0 until tables.length()) {
                val item = tables.getJSONObject(index)
                // item["name"] throws if an entry has no name, which aborts the transaction. Names
                // that match no branch are skipped silently, and array order decides the order of
                // inserts.
                when (item["name"]) {
                    TablesJson.caps -> {
                        val capsJson = item.toString()
                        // The entry is turned back into a string so Gson can bind it to
                        // TablesJson<Caps>. The TypeToken subclass keeps the generic element type,
                        // and every branch below repeats this pattern.
                        val listTablesJson: TablesJson<Caps> = Gson().fromJson(capsJson, CapsTableJson().type)
                        listTablesJson.data.forEach { caps ->
                            capsRepository.insert(caps)
                        }
                    }
                    TablesJson.cards -> {
                        val cardsJson = item.toString()
                        val listTablesJson: TablesJson<Card> = Gson().fromJson(cardsJson, CardsTableJson().type)
                        listTablesJson.data.forEach { card ->
                            cardRepository.insert(card)
                        }
                    }
                    TablesJson.note -> {
                        val noteTableJson = item.toString()
                        val listTablesJson: TablesJson<Note> = Gson().fromJson(noteTableJson, NoteTableJson().type)
                        listTablesJson.data.forEach { note ->
                            noteRepository.insert(note)
                        }
                    }
                    TablesJson.category -> {
                        val categoryJson = item.toString()
                        val listTablesJson: TablesJson<Category> = Gson().fromJson(categoryJson, CategoryTableJson().type)
                        listTablesJson.data.forEach { category ->
                            categoryRepository.insert(category)
                        }
                    }
                    TablesJson.tags -> {
                        val tagsJson = item.toString()
                        val listTablesJson: TablesJson<NoteTag> = Gson().fromJson(tagsJson, TagsTableJson().type)
                        listTablesJson.data.forEach { tag ->
                            NoteRepositoryManager.noteTagDao.insert(tag)
                        }
                    }
                    TablesJson.template -> {
                        val templateTableJson = item.toString()
                        val listTablesJson: TablesJson<NoteTemplate> = Gson().fromJson(templateTableJson, TemplateTableJson().type)
                        listTablesJson.data.forEach { template ->
                            NoteRepositoryManager.noteTemplateDao.insert(template)
                        }
                    }
                }

            }
        }
        // False is returned only after the transaction commits; any exception raised inside it
        // propagates instead.
        return false
    }
}
