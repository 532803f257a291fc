/*
 * Builds an ArtBoardView for the given context and attaches the given layout params before
 * returning it.
 */
package com.belraria.artboard

import android.content.Context
import android.view.ViewGroup
import com.belraria.artboard.view.ArtBoardView

object OverlayFactory {
    /**
     * Lets Java callers write OverlayFactory.createOverlay(...) without INSTANCE.
     */
    @JvmStatic
    fun createOverlay(context: Context?, layoutParams: ViewGroup.LayoutParams?): ArtBoardView {
        val paintOverlay = ArtBoardView(context)
        paintOverlay.layoutParams = layoutParams
        return paintOverlay
    }
}
