/*
 * Models tag results as a sealed hierarchy: query and load events carry lists of notes or tags,
 * insertion yields either the saved NoteTag or an error code with a message, and delete and rename
 * report only a tag name string.
 */
package com.allero.timenote.business.tags.event

import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTag

/**
 * Because the class is sealed, a when over TagsEvent can handle every result type without an else
 * branch.
 */
sealed class TagsEvent {
    /**
     * 加载所有标签
     */
    data class LoadTagEvent(val tagsList: List<NoteTag>) : TagsEvent()

    /**
     * 根据标签名查询笔记
     */
    data class QueryNoteByTagEvent(val noteList: List<Note>) : TagsEvent()

    /**
     * 根据标签名查询标签
     */
    data class QueryTagEvent(val tagList: List<NoteTag>) : TagsEvent()


    /**
     * 插入标签失败
     */
    data class InsertFailedEvent(val errorCode: Int, val errorMsg: String) : TagsEvent()


    /**
     * 插入标签成功
     */
    data class InsertSuccessEvent(val tag: NoteTag) : TagsEvent()

    /**
     * 删除标签成功
     */
    data class DeleteTagEvent(val tag: String) : TagsEvent()


    /**
     * 更新所有的标签名成功
     */
    data class RenameTagEvent(val newTagName: String) : TagsEvent()

}
