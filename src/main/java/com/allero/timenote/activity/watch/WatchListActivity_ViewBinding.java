/*
 * Assigns WatchListActivity's toolbar and settings container from the root view by id, and nulls
 * them on unbind. ButterKnife.bind in that activity creates this class.
 */
package com.allero.timenote.activity.watch;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.timenote.R;

public class WatchListActivity_ViewBinding implements Unbinder {
  private WatchListActivity target;

  public WatchListActivity_ViewBinding(WatchListActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.O000O0O00OO0OO0O0OO(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settings = Utils.O000O0O00OO0OO0O0OO(source,
        R.id.settings, "field 'settings'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WatchListActivity target = this.target;
    // Repeat calls stop here once target is null, so the fields are cleared only once.
    if (target == null) return;
    this.target = null;

    target.toolbar = null;
    target.settings = null;
  }
}
