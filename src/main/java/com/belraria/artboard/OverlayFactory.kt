package com.belraria.artboard

import android.content.Context
import android.view.ViewGroup
import com.belraria.artboard.overlay.PaintOverlay

object OverlayFactory {
    @JvmStatic
    fun createOverlay(context: Context?, layoutParams: ViewGroup.LayoutParams?): PaintOverlay {
        val paintOverlay = PaintOverlay(context)
        paintOverlay.layoutParams = layoutParams
        return paintOverlay
    }
}
