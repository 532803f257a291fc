/*
 * Connects LocalBackupRestoreActivity's toolbar and settings fields to the views with ids toolbar
 * and settings. findRequiredViewAsType throws if either is missing or has the wrong type.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class LocalBackupRestoreActivity_ViewBinding implements Unbinder {
  public LocalBackupRestoreActivity_ViewBinding(LocalBackupRestoreActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", FrameLayout.class);
  }

  /**
   * Leaves both fields assigned; nothing is released when unbinding.
   */
  @Override
  public void unbind() {
  }
}
