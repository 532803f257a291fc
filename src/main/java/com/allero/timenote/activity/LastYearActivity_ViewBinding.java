/*
 * Connects LastYearActivity's recycleview and toolbar fields to the views with ids recycler and
 * toolbar in the given source view. Butter Knife's findRequiredViewAsType throws if a view is
 * missing or of another type.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class LastYearActivity_ViewBinding implements Unbinder {
  public LastYearActivity_ViewBinding(LastYearActivity target, View source) {
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycleview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Leaves both fields set, so the views stay referenced until the activity itself is released.
   */
  @Override
  public void unbind() {
  }
}
