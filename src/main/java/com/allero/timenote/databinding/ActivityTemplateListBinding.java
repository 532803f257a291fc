/*
 * Keeps direct references to the views of the activity_template_list layout: a FrameLayout root, a
 * floating add button and a RecyclerView. Callers either inflate the layout, which passes the new
 * root to bind, or call bind on a view tree they already have. bind resolves each child by id once
 * and stops at the first missing one, so a built instance never has a null field.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

/**
 * 模版管理列表
 */
public final class ActivityTemplateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addFloatBtn;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityTemplateListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addFloatBtn, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.addFloatBtn = addFloatBtn;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent without adding the view. Attaching, when asked for, happens separately just below.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.add_float_btn;
      FloatingActionButton addFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFloatBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityTemplateListBinding((FrameLayout) rootView, addFloatBtn, recyclerview);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/recyclerview. If both children are absent, add_float_btn is the one reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
