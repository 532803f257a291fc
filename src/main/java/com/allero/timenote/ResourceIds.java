/*
 * Holds fixed integer resource ids; videoViewId is read from the generated R class.
 */
package com.allero.timenote;

public final class ResourceIds {
     public final static int firstResId  = 2131296873;
    
     public final static int secondResId  = 2131297145;

     public final static int videoViewId  = R.id.video_view;
    
}
