/*
 * Builds RecyclerView divider decorations from a drawable resource resolved with the activity's
 * theme. The plain functions do the work, and the Activity extensions forward to them.
 */
package com.allero.timenote.ext

import android.app.Activity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.allero.timenote.R

fun getDividerItemDecoration(
    activity: Activity,
    drawableId: Int,
    orientation: Int
): DividerItemDecoration {
    val drawable = ResourcesCompat.getDrawable(
        activity.resources,  // 引用的资源文件放在了drawable下，因此直接使用ResourcesCompat.getDrawable()方法就能得到
        drawableId,
        activity.theme
    )
    val itemDecoration = DividerItemDecoration(activity, orientation)
    // If no drawable comes back, the decoration keeps its default divider.
    if (drawable != null) {
        itemDecoration.setDrawable(drawable)
    }
    return itemDecoration

}

fun getTimeNoteDivider(activity: Activity): DividerItemDecoration {
    return getDividerItemDecoration(
        activity,
        R.drawable.recyclerview_vertical_divider,
        DividerItemDecoration.VERTICAL
    )
}

/**
 * The JvmName stops a JVM signature clash with the top-level function of the same name, which also
 * takes the Activity as its first parameter.
 */
@JvmName("dividerItemDecoration")
fun Activity.getDividerItemDecoration(drawableId: Int, orientation: Int): DividerItemDecoration =
    getDividerItemDecoration(this, drawableId, orientation)

@JvmName("timeNoteDivider")
fun Activity.getTimeNoteDivider(): DividerItemDecoration = getTimeNoteDivider(this)
