package com.allero.basework.image;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading over Glide, bound to the lifecycle of the view's screen.
 */
public class ImageLoader {

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    /**
     * Fetches the image into Glide's caches, so a later load of the same url shows at once.
     */
    public static void load(RequestManager requestManager, String url) {
        requestManager.load(url).preload();
    }
}
