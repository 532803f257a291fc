// Small replacement of the VerifyEditText library (com.songsenior.verifyedittext, not served by
// any registry here), written for this project from its callers: a digit field of a fixed length
// that reports the whole code once it is typed in.
package com.songsenior.verifyedittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class VerifyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun interface InputCompleteListener {
        fun inputComplete(content: String)
    }

    private val listeners = mutableListOf<InputCompleteListener>()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (content.length == LENGTH) listeners.toList().forEach { it.inputComplete(content) }
            }
        })
    }

    fun addInputCompleteListener(listener: InputCompleteListener) {
        listeners.add(listener)
    }

    fun getContent(): String = text.toString()

    fun setDefaultContent(content: String) = setText(content)

    fun clearContent() = setText("")

    companion object {
        const val LENGTH = 4
    }
}
