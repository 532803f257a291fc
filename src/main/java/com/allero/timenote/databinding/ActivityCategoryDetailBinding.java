/*
 * Gives typed access to the six required views of activity_category_detail. inflate inflates the
 * layout and passes its root to bind. bind fetches add_float_btn, cover_iv, desc_tv,
 * note_title_tv, recyclerview and toolbar in that order, and the first one not found ends the
 * search. That view's id goes into a NullPointerException message, so a returned binding has all
 * six fields filled.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.v3.DesignToolbarV3;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_category_detail: toolbar, the category's cover, name and count, its notes and the add button.
 */
public final class ActivityCategoryDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to FrameLayout. Any other root type fails that cast
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addFloatBtn;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView noteTitleTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final DesignToolbarV3 toolbar;

  private ActivityCategoryDetailBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton addFloatBtn, @NonNull ImageView coverIv, @NonNull TextView descTv, @NonNull TextView noteTitleTv, @NonNull RecyclerView recyclerview, @NonNull DesignToolbarV3 toolbar) {
    this.rootView = rootView;
    this.addFloatBtn = addFloatBtn;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.noteTitleTv = noteTitleTv;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent below instead,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, leaving
    // id at the view that was missing. For example, a missing desc_tv leaves id at R.id.desc_tv.
    missingId: {
      id = R.id.add_float_btn;
      FloatingActionButton addFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFloatBtn == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.note_title_tv;
      TextView noteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns the view cast to the declared type, so a view with this id of
      // another class would fail with ClassCastException.
      DesignToolbarV3 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCategoryDetailBinding((FrameLayout) rootView, addFloatBtn, coverIv, descTv, noteTitleTv, recyclerview, toolbar);
    }
    // The message carries the full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
