package com.allero.timenote.business.common.dialog.common_validator

import com.allero.timenote.R

class LinkValidator : IValidator {

    override fun isValid(content: String): Boolean {
        // Prefix match is case-sensitive.
        return content.startsWith("http://") || content.startsWith("https://")
    }

    override fun validatorName(): Int {
        return R.string.link
    }

}
