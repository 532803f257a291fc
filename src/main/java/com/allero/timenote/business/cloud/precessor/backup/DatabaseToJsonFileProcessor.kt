/*
 * Turns the note database into one JSON file at the chain's backup JSON path. process builds a
 * CloudPayLoad of six tables, each read from the first emission of its repository flow, and writes
 * it with Gson.
 */
package com.allero.timenote.business.cloud.precessor.backup

import com.google.gson.Gson
import com.allero.basework.util.DateUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.NoteConstant
import com.allero.timenote.business.cloud.bean.CloudPayLoad
import com.allero.timenote.business.cloud.bean.TablesJson
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor
import java.io.File
import kotlinx.coroutines.flow.first

class DatabaseToJsonFileProcessor : Processor {
    override suspend fun process(chain: Chain) {
        val load = getDatabaseJson()
        val file = File(chain.backupJsonPath)
        // writeText replaces any earlier content and does not create missing parent folders.
        file.writeText(Gson().toJson(load))
    }

    /**
     * The name is "note", then the current time formatted by DateUtil, then ".zip"; the JSON
     * variant below differs only in its extension.
     */
    private fun generateNoteZipName(): String {
        return "note" + DateUtil.timeStamp2BackupFileName(System.currentTimeMillis()) + ".zip"
    }

    fun generateNoteJsonName(): String {
        return "note" + DateUtil.timeStamp2BackupFileName(System.currentTimeMillis()) + ".json"
    }

    /**
     * Only notes matching NoteConstant.STORE are taken, while the other five tables are read
     * whole; each first() suspends until its flow emits.
     */
    private suspend fun getDatabaseJson(): CloudPayLoad {
        val load = CloudPayLoad()
        // Clearing first leaves only the six tables added below in the payload.
        load.tables.clear()
        // 笔记
        val noteList = NoteRepositoryManager.noteRepo.getNoteByIsRemove(NoteConstant.STORE).first()

        // 分类
        val categoryList = NoteRepositoryManager.categoryRepo.getAll().first()
        // caps
        val capsList = NoteRepositoryManager.capsDao.getAll().first()
        // cardRepo
        val cardList = NoteRepositoryManager.cardRepo.getAll().first()
        // tag
        val tagList = NoteRepositoryManager.noteTagDao.getAll().first()
        // noteTemplate
        val templateList = NoteRepositoryManager.noteTemplateDao.getAll().first()

        // Each list is paired with its TablesJson constant, in this fixed order.
        load.tables.add(TablesJson(TablesJson.note, noteList))
        load.tables.add(TablesJson(TablesJson.category, categoryList))
        load.tables.add(TablesJson(TablesJson.caps, capsList))
        load.tables.add(TablesJson(TablesJson.cards, cardList))
        load.tables.add(TablesJson(TablesJson.tags, tagList))
        load.tables.add(TablesJson(TablesJson.template, templateList))
        return load
    }
}
