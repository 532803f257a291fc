/*
 * Connects the activity's `toolbar` and `settings` fields to the views with matching ids under the
 * given source view, and clears them again on unbind.
 */
package com.allero.timenote.activity.watch;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class WatchSyncActivity_ViewBinding implements Unbinder {
    private WatchSyncActivity target;

    public WatchSyncActivity_ViewBinding(WatchSyncActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.O000O0O00OO0OO0O0OO(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.settings = Utils.O000O0O00OO0OO0O0OO(source, R.id.settings, "field 'settings'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WatchSyncActivity target = this.target;
        // A second `unbind` finds the target already cleared and returns without touching any
        // fields.
        if (target == null) {
            return;
        }
        // The reference is dropped first, so the binder no longer holds the activity even while
        // its fields are being nulled.
        this.target = null;
        target.toolbar = null;
        target.settings = null;
    }
}
