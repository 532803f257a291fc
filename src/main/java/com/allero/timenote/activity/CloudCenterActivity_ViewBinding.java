/*
 * Looks up the toolbar, settings container and progress bar in the given root view by id and
 * assigns them to the matching CloudCenterActivity fields, which ButterKnife.bind triggers in
 * onCreate.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class CloudCenterActivity_ViewBinding implements Unbinder {
  public CloudCenterActivity_ViewBinding(CloudCenterActivity target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
