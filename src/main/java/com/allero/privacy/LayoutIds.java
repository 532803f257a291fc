package com.allero.privacy;

/**
 * 与 library 中 对应的 Layout id
 */
public final class LayoutIds {
  
   /**
    * Passed to setContentView; a value naming no layout fails in onCreate.
    */
   public static final int commonDialogLayout = 2131492950;
  
   public static final int privacyDialogLayout = 2131492973;
}
