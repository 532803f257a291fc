// Small replacement of the image viewer library com.github.chrisbanes.photoview (not served), written
// for this project: the code only shows a picture in it, so it is an ImageView fitting the picture
// to the screen.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
