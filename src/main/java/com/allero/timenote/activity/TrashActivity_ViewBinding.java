/*
 * Fills each of TrashActivity's view fields by looking up its id in the given root view and
 * casting the result to the field's type. findRequiredViewAsType throws when an id is missing or
 * its view has a different type, so the layout must contain all six ids.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public class TrashActivity_ViewBinding implements Unbinder {
  /**
   * Each quoted field name is used only in the error message when a lookup fails.
   */
  public TrashActivity_ViewBinding(TrashActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.topRelayout = Utils.findRequiredViewAsType(source, R.id.top_relayout, "field 'topRelayout'", RelativeLayout.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
    target.emptyLlayout = Utils.findRequiredViewAsType(source, R.id.empty_llayout, "field 'emptyLlayout'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared.
  }
}
