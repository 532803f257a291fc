/*
 * Inflates or binds the design_edit_toolbar layout and exposes its FrameLayout root plus four
 * children: close_iv, redo_iv and undo_iv as ImageViews and edit_menu_tv as a TextView. Inflation
 * always funnels into bind. bind resolves the children in the order close_iv, edit_menu_tv,
 * redo_iv, undo_iv and stops at the first one absent. A layout missing several of them therefore
 * reports only the earliest in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class DesignEditToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView editMenuTv;

  @NonNull
  public final ImageView redoIv;

  @NonNull
  public final ImageView undoIv;

  /**
   * Private so instances come only from bind, after each of the four children has been checked
   * non-null.
   */
  private DesignEditToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView editMenuTv, @NonNull ImageView redoIv, @NonNull ImageView undoIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.editMenuTv = editMenuTv;
    this.redoIv = redoIv;
    this.undoIv = undoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignEditToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignEditToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the caller must pass a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.design_edit_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignEditToolbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.edit_menu_tv;
      TextView editMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (editMenuTv == null) {
        break missingId;
      }

      id = R.id.redo_iv;
      ImageView redoIv = ViewBindings.findChildViewById(rootView, id);
      if (redoIv == null) {
        break missingId;
      }

      id = R.id.undo_iv;
      ImageView undoIv = ViewBindings.findChildViewById(rootView, id);
      if (undoIv == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only after all lookups pass; a layout with another root type
      // throws ClassCastException here.
      return new DesignEditToolbarBinding((FrameLayout) rootView, closeIv, editMenuTv, redoIv,
          undoIv);
    }
    // Example: if close_iv and edit_menu_tv resolve but redo_iv does not, id still holds
    // R.id.redo_iv, so the message names redo_iv and undo_iv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
