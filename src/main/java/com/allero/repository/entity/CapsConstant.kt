/*
 * msgType values for Caps: video, drawing, or text with pictures.
 */
package com.allero.repository.entity

class CapsConstant {
    companion object {
        const val CAPS_VIDEO = 1
        const val CAPS_WRITE = 2
        const val CAPS_TEXT_AND_IMG = 3
    }
}
