/*
 * Base type for objects that start a screen from an activity under a request code.
 */
package com.allero.timenote.io.launch;

import android.app.Activity;

import java.util.ArrayList;

public abstract class Launcher {


    public Launcher() {
        new ArrayList<>();
    }

    public abstract void launch(Activity activity, int requestCode);
}
