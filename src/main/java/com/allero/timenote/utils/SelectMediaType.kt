/*
 * Kinds of media selection: picture, video, audio or camera.
 */
package com.allero.timenote.utils

enum class SelectMediaType {
    PICTURE, // 图片
    VIDEO, // 视频
    AUDIO,
    CAMERA
}
