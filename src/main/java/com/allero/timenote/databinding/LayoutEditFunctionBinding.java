/*
 * Binds the layout_edit_function tree to typed fields: inflate builds the tree from the layout
 * resource and passes its root to bind, which looks up the icon and name children and stores them
 * with the FrameLayout root. Callers then read the public fields instead of searching by id.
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

public final class LayoutEditFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  private LayoutEditFunctionBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params and the call returns the
    // new root, not the parent; a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_edit_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new LayoutEditFunctionBinding((FrameLayout) rootView, iconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root holding icon_iv but no name_tv reaches here with id set to name_tv, so the
    // message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
