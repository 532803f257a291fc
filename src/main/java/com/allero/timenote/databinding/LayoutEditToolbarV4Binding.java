/*
 * Binds the layout_edit_toolbar_v4 tree: inflate builds the FrameLayout-rooted tree from its
 * resource and bind resolves its five image children by id into final public fields. Every lookup
 * must succeed before a binding is constructed, so callers never receive a partly filled object.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutEditToolbarV4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView redoIv;

  @NonNull
  public final ImageView undoIv;

  /**
   * Reachable only through bind, after all five lookups have returned non-null views.
   */
  private LayoutEditToolbarV4Binding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView doneIv, @NonNull ImageView moreIv, @NonNull ImageView redoIv,
      @NonNull ImageView undoIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.doneIv = doneIv;
    this.moreIv = moreIv;
    this.redoIv = redoIv;
    this.undoIv = undoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditToolbarV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditToolbarV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent while still using
    // the parent for layout params; the manual addView below then attaches it, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_toolbar_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditToolbarV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.done_iv;
      ImageView doneIv = ViewBindings.findChildViewById(rootView, id);
      if (doneIv == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure, so if back_iv and done_iv
      // exist but more_iv does not, id is left as more_iv and redo_iv and undo_iv are never
      // searched.
      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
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

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new LayoutEditToolbarV4Binding((FrameLayout) rootView, backIv, doneIv, moreIv, redoIv,
          undoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
