/*
 * Holds a font key with disabled (0) and enabled (1) values.
 */
package com.allero.basework.font

class FontConstant {
    companion object {
        const val KEY_FONT = "key_font"
        const val FONT_DISABLE = 0;
        const val FONT_ENABLE = 1;
    }
}
