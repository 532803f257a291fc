package com.allero.basework.util

import android.graphics.Bitmap
import android.graphics.Color

object ColorUtil {

    /**
     * 判断颜色是否为亮色
     * @param color 颜色值，格式为 0xRRGGBB
     * @return 如果是亮色返回 true，否则返回 false
     */
    fun isLight(color: Int): Boolean {
        // Weights 0.299/0.587/0.114 give perceived brightness, and alpha is ignored. Mid-gray 128
        // gives darkness 1 - 128/255 ≈ 0.498, so it counts as light.
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.5
    }

    /**
     * 获取图片主色调
     * @param bitmap 图片的 Bitmap 对象
     * @return 图片的主色调，格式为 0xRRGGBB
     */
    fun getDominantColor(bitmap: Bitmap): Int {
        // Every pixel is averaged, row by row, and the mean is read as the image's color.
        val width = bitmap.width
        val height = bitmap.height
        val row = IntArray(width)
        var a = 0L
        var r = 0L
        var g = 0L
        var b = 0L
        for (y in 0 until height) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1)
            for (p in row) {
                a += Color.alpha(p)
                r += Color.red(p)
                g += Color.green(p)
                b += Color.blue(p)
            }
        }
        val count = width.toLong() * height
        return Color.argb((a / count).toInt(), (r / count).toInt(), (g / count).toInt(), (b / count).toInt())
    }

    /**
     * 判断图片是否为亮色
     * @param bitmap 图片的 Bitmap 对象
     * @return 如果是亮色返回 true，否则返回 false
     */
    fun isBitmapLight(bitmap: Bitmap): Boolean {
        val color = getDominantColor(bitmap)
        return isLight(color)
    }
}
