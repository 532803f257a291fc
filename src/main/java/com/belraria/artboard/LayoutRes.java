/*
 * Int constants for layout resources; the activity inflates its pen-size and shape popups from two
 * of them.
 */
package com.belraria.artboard;

/**
 * 布局资源id常量类，主要用于xml相关的id常量集合
 */
public final class LayoutRes {

    public static final int layoutArtboard = 2131492893;

    public static final int layoutBottomBar = 2131493026;

    public static final int layoutPenSize = 2131493030;

    public static final int layoutItem = 2131493031;

    public static final int layoutShape = 2131493032;

}
