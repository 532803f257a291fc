/*
 * Holds the view ids that both dialogs pass to findViewById after setting their layouts.
 */
package com.allero.privacy;

/**
 * 与library中，对应的id
 */
public final class ViewIds {
  
   public static final int descTextId = 2131297120;
   public static final int  titleTextId = 2131297127;
   public static final int  cancelButtonId = 2131296381;
   public static final int  okButtonId = 2131296382;
}
