package com.allero.timenote.activity.watch;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.timenote.R;

public class WatchListActivity_ViewBinding implements Unbinder {
  public WatchListActivity_ViewBinding(WatchListActivity target, View source) {
    // Binds toolbar and settings from source into the target's @BindView fields, by id and
    // expected type.
    target.toolbar = Utils.O000O0O00OO0OO0O0OO(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settings = Utils.O000O0O00OO0OO0O0OO(source,
        R.id.settings, "field 'settings'", FrameLayout.class);
  }
}
