/*
 * Enumerates the two editor modes, editing and previewing, used in the viewmodel package.
 */
package com.allero.timenote.business.editor.viewmodel

enum class EditState {

    // 编辑状态
    EDIT,

    // 预览状态
    PREVIEW,
}
