/*
 * Binds a list item whose root is a SwipeRevealLayout holding a content LinearLayout, three text
 * views and a trash ImageView. bind fetches each child by ID in a fixed order and stops at the
 * first absent one, so the exception names that view and the lookups after it never run. The
 * swipeLayout field is not looked up: it is the root itself, so rootView and swipeLayout are one
 * object.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.swiperevallayout.SwipeRevealLayout;
import com.allero.timenote.R;

public final class ItemCapsVideoBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView trashIv;

  /**
   * Fields are assigned only here, and only bind calls this constructor, so every instance holds
   * non-null views from one inflated tree.
   */
  private ItemCapsVideoBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTv, @NonNull TextView dateTv,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView timeTv,
      @NonNull ImageView trashIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.swipeLayout = swipeLayout;
    this.timeTv = timeTv;
    this.trashIv = trashIv;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_caps_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root is taken by casting instead.
      // This step has no null check and never ends the block early, but it throws
      // ClassCastException if the root is another type.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      return new ItemCapsVideoBinding((SwipeRevealLayout) rootView, contentLayout, contentTv, dateTv,
          swipeLayout, timeTv, trashIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
