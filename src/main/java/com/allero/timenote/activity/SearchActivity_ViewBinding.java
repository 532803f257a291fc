/*
 * Connects SearchActivity's view fields to views in its layout. The constructor looks up each view
 * by id as its expected type, and ButterKnife's findRequiredViewAsType throws if a view is
 * missing. unbind nulls those same fields and then refuses a second call.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.timenote.R;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the bindings as already
   * released.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.recommandTagGroup, "field 'tagcontainerLayout'", TagGroup.class);
    target.removeAllTagIv = Utils.findRequiredViewAsType(source, R.id.remove_all_tag_iv, "field 'removeAllTagIv'", ImageView.class);
    target.tagParentLayout = Utils.findRequiredViewAsType(source, R.id.tag_parent_layout, "field 'tagParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Copying the target to a local first lets the field be cleared before the activity's fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.tagcontainerLayout = null;
    target.removeAllTagIv = null;
    target.tagParentLayout = null;
  }

}
