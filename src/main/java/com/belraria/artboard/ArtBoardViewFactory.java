/*
 * Builds an ArtBoardView in code and attaches the caller's layout params, so a parent can add it
 * without inflating a layout.
 */
package com.belraria.artboard;

import android.content.Context;
import android.view.ViewGroup;

import com.belraria.artboard.view.ArtBoardView;

public class ArtBoardViewFactory {

    public static ArtBoardView createView(Context context, ViewGroup.LayoutParams layoutParams) {
        ArtBoardView artBoardView = new ArtBoardView(context);
        artBoardView.setLayoutParams(layoutParams);
        return artBoardView;
    }

}
