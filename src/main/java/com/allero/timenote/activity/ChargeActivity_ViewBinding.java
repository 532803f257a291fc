/*
 * Assigns ChargeActivity's five bound fields by looking up each view id in the given source view.
 * Each lookup fails with an error naming the field if the view is absent or of another type.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.freeLinlayout = Utils.findRequiredViewAsType(source, R.id.free_linlayout, "field 'freeLinlayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * No target is stored here, so unbind has nothing to clear, the fields keep their views, and
   * repeated calls do not throw.
   */
  @Override
  public void unbind() {
  }
}
