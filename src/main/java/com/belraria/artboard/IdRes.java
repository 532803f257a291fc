/*
 * Plain int constants matched against view ids at run time. ArtBoardActivity compares tapped views
 * with them and finds popup children by them. Each value must equal the id that the inflated
 * layouts actually assign, otherwise comparisons never match and findViewById returns nothing for
 * that child.
 */
package com.belraria.artboard;

/**
 * UI 布局资源id常量类，主要用于xml相关的id常量集合
 */
public final class IdRes {

    public static final int idArtboardRoot = 2131296349;

    public static final int idBottomCardview = 2131296373;

    public static final int idPopupCircle = 2131296415;

    public static final int idSaveButton = 2131296425;

    public static final int idColorButton = 2131296431;

    public static final int idContentLayout = 2131296468;

    public static final int idEraser = 2131296498;

    public static final int idToolLayout = 2131296785;

    public static final int idPen = 2131296870;

    public static final int idPhoto = 2131296873;

    public static final int idPropertyView = 2131296894;

    public static final int idRectShape = 2131296900;

    public static final int idUndo = 2131296910;

    public static final int idRootLayout = 2131296930;

    public static final int idRoundShape = 2131296931;

    public static final int idPenSizeLabel = 2131296940;

    public static final int idPenSeekBar = 2131296959;

    public static final int idShape = 2131296969;

    public static final int idShareIv = 2131296970;

    public static final int idText = 2131297069;

    public static final int idTriangleShape = 2131297111;

    public static final int idCloseSave = 2131297134;

}
