/*
 * Looks up the toolbar and the RecyclerView with id recycler under the given root and stores them
 * in CourseListActivity's fields; a missing id or a wrong view type makes the lookup throw with
 * the field named.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
