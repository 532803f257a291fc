package com.belraria.artboard;

public final class DimenRes {

    /**
     * Min Pen size
     * */
    public static final int penSizeMin = 2131165649;
    /**
     * Max Pen size
     * */
    public static final int penSizeMax = 2131165650;
}
