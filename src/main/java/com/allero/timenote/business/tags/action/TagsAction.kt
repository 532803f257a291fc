/*
 * Models tag requests as a sealed hierarchy; each subclass carries only the title, title list or
 * NoteTag its request needs, and LoadTags is a singleton object because it holds no data.
 */
package com.allero.timenote.business.tags.action

import com.allero.repository.entity.NoteTag

/**
 * Because the class is sealed, a when over TagsAction can cover every case without an else branch.
 */
sealed class TagsAction {
    /**
     * 加载所有标签
     */
    object LoadTags : TagsAction()

    /**
     * 根据标签名字查询笔记
     */
    data class QueryNoteByTag(val title: String) : TagsAction()

    /**
     * 保存标签
     */
    data class InsertTags(val title: String) : TagsAction()

    /**
     * 删除标签
     */
    data class DeleteTags(val title: String) : TagsAction()

    /**
     * 保存标签集合
     */
    data class SaveTags(val titles: List<String>) : TagsAction()

    /**
     * 查询标签
     */
    data class QueryTagByText(val title: String) : TagsAction()

    /**
     * 删除所有笔记中的该标签
     */
    data class DeleteAllNoteTag(val tag: NoteTag) : TagsAction()

    /**
     * 更新笔记标签
     */
    data class RenameAllNoteTag(val tag: NoteTag, val newTitle: String) : TagsAction()
}
