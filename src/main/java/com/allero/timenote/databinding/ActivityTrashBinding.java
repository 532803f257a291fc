/*
 * Keeps references to the activity_trash layout's empty-state view, RecyclerView and
 * DesignToolbarV3, under a LinearLayout root. Both inflate overloads end in bind, which looks the
 * three children up by id in order and throws on the first one missing. An instance is built only
 * when all three exist, so callers can use the fields without null checks.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignEmptyView;
import com.allero.timenote.widget.v3.DesignToolbarV3;

/**
 * 回收站管理列表
 */
public final class ActivityTrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final DesignToolbarV3 toolbar;

  private ActivityTrashBinding(@NonNull LinearLayout rootView, @NonNull DesignEmptyView emptyView,
      @NonNull RecyclerView recyclerview, @NonNull DesignToolbarV3 toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. The view is
    // attached separately, below, when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // empty_view is checked first, so if several children are absent, it is the id named in the
      // exception.
      id = R.id.empty_view;
      DesignEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbarV3 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityTrashBinding((LinearLayout) rootView, emptyView, recyclerview, toolbar);
    }
    // Turns the failing numeric id into its resource name, for example one ending in id/toolbar
    // when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
