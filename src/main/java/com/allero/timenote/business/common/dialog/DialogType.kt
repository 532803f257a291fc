/*
 * Selects which validator the edit dialogs apply: TextValidator or LinkValidator.
 */
package com.allero.timenote.business.common.dialog

enum class DialogType {
    TEXT,
    LINK
}
