/*
 * Reads theme color attributes from an Activity and uses them to tint drawables; both tint
 * overloads wrap, mutate, then tint through getColor.
 */
package com.allero.basework.util

import android.app.Activity
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.allero.theme.R
import java.util.Objects

object AttrUtil {

    @ColorInt
    fun getColor(activity: Activity, @AttrRes attr: Int): Int {
        // Index 0 below is the single attribute requested here; an attribute the theme does not
        // define gives the default 0, which is fully transparent.
        val array: TypedArray =
            activity.theme.obtainStyledAttributes(intArrayOf(attr))
        @ColorInt val res: Int = array.getColor(0, 0)
        // recycle hands the array back for reuse, so the color must be read before it.
        array.recycle()
        return res
    }

    fun getTintDrawable(context:Activity,@DrawableRes resId:Int):Drawable{
        val originalDrawable = AppCompatResources.getDrawable(context, resId)
        // A missing resource makes this throw NullPointerException with this message.
        Objects.requireNonNull(originalDrawable, "AttrUtil AppCompatResources.getDrawable")
        val wrappedDrawable = DrawableCompat.wrap(originalDrawable!!)
        // mutate keeps the tint from spreading to other drawables loaded from the same resource
        // that share its state.
        wrappedDrawable.mutate()
        DrawableCompat.setTint(wrappedDrawable, getColor(context,R.attr.theme_second_color))
        return wrappedDrawable
    }

    /**
     * Unlike the overload above, the caller chooses the theme attribute used for the tint.
     */
    fun getTintDrawable(
        context: Activity,
        drawable: Drawable,
        @AttrRes color: Int
    ): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        wrappedDrawable.mutate()
        DrawableCompat.setTint(wrappedDrawable, getColor(context,color))
        return wrappedDrawable
    }

}
