package com.allero.timenote.business.common.dialog.common_validator

import android.text.TextUtils

import com.allero.timenote.R

class TextValidator : IValidator {

    /**
     * 文本是否合法
     * @param content 文本内容
     * @return If valid return true, otherwise false
     */
    override fun isValid(content: String): Boolean {
        // TextUtils.isEmpty is true only for zero length, so whitespace-only text still passes.
        return TextUtils.isEmpty(content) == false
    }

    override fun validatorName(): Int {
        return R.string.text
    }

}
