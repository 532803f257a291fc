/*
 * Binds five views of a CategoryDetailListActivity to its fields and later clears them. The
 * constructor looks each view up by id in the given source view and assigns it to the target, and
 * the target is kept so that unbind can null those same fields.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public class CategoryDetailListActivity_ViewBinding implements Unbinder {
  private CategoryDetailListActivity target;

  public CategoryDetailListActivity_ViewBinding(CategoryDetailListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
    target.emptyLlayout = Utils.findRequiredViewAsType(source, R.id.empty_llayout, "field 'emptyLlayout'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CategoryDetailListActivity target = this.target;
    // A second unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target first marks the binding as spent before the fields are cleared.
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.recyclerLayout = null;
    target.emptyLlayout = null;
    target.fab = null;
  }
}
