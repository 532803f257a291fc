package com.allero.timenote.business.common.dialog.common_validator

import androidx.annotation.StringRes

interface IValidator {
    /**
     * 文本是否合法
     * @param content 文本内容
     * @return If valid return true, otherwise false
     */
    fun isValid(content: String): Boolean

    /**
     * Returns a string resource id that names this validator.
     */
    @StringRes
    fun validatorName(): Int
}
