/*
 * Models each editor operation as one subtype of a sealed class, so a `when` over EditorAction can
 * be exhaustive without an else branch. Subtypes that carry values are data classes with mutable
 * fields, and those with no payload are singleton objects. The note and category ids default to
 * EditorViewModel.UNDEF_ID when a caller leaves them out.
 */
package com.allero.timenote.business.editor.action

import com.allero.location.model.LocationInfo
import com.allero.repository.entity.Caps
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.editor.viewmodel.EditorViewModel

/**
 * Because the class is sealed, the nested subtypes below are the only direct subclasses it can
 * have.
 */
sealed class EditorAction {

    /**
     * 生成一个默认空白笔记节点
     */
    data class GenerateDefaultNodeAction(
        var noteId: Long = EditorViewModel.UNDEF_ID,
        var categoryId: Long = EditorViewModel.UNDEF_ID
    ) : EditorAction()

    /**
     * 查询指定笔记详情
     */
    data class QueryNoteAction(var noteId: Long, var categoryId: Long = EditorViewModel.UNDEF_ID) : EditorAction()

    /**
     * 更新内容
     */
    data class UpdateContentAction(var content: String) : EditorAction()

    /**
     * 更新心情
     */
    data class UpdateMoodAction(var mood: String) : EditorAction()

    /**
     * 更新天气
     */
    data class UpdateWeatherAction(var weather: EditorWeatherAdapter.WeatherItem) : EditorAction()

    /**
     * 更新标签
     */
    data class UpdateTagAction(var tag: String) : EditorAction()

    /**
     * 保存
     */
    object SaveAction : EditorAction()

    /**
     * 更新内容和标题
     */
    data class UpdateContentAndTitleAction(var content: String, var title: String) : EditorAction()

    /**
     * Changes only the title, unlike UpdateContentAndTitleAction, which carries both values at
     * once.
     */
    data class UpdateTitleAction(var title: String) : EditorAction()

    /**
     * The time is a raw Long, and this class fixes no unit or time zone for it.
     */
    data class ChangeTimeAction(var time: Long) : EditorAction()

    /**
     * Has no payload, so every use of it is the same single instance.
     */
    object StartAsrAction : EditorAction()

    /**
     * 切换编辑框模式
     */
    object ChangeModeAction : EditorAction()

    /**
     * 插入Caps数据
     */
    data class InsertCapsAction(var caps: Caps) : EditorAction()

    /**
     * 更新地点信息
     */
    data class UpdateLocationAction(var location: String) : EditorAction()

    /**
     * 初始化地点和天气信息
     */
    data class InitLocationAndWeatherAction(var location: LocationInfo) : EditorAction()
}
