/*
 * Connects TransformActivity's toolbar and settings fields to views under a given root, and clears
 * both fields again on unbind.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class TransformActivity_ViewBinding implements Unbinder {
  private TransformActivity target;

  public TransformActivity_ViewBinding(TransformActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    target.toolbar = null;
    target.settings = null;
  }
}
