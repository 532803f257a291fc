/*
 * Binds the activity_asset_unknown layout, a FrameLayout root with a TextView and a DesignToolbar.
 * Either inflate overload creates the root and passes it to bind. bind requires both children,
 * looking up file_name_tv first, and returns a binding whose fields are set once by the private
 * constructor.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityAssetUnknownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final DesignToolbar toolbar;

  private ActivityAssetUnknownBinding(@NonNull FrameLayout rootView, @NonNull TextView fileNameTv,
      @NonNull DesignToolbar toolbar) {
    this.rootView = rootView;
    this.fileNameTv = fileNameTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_asset_unknown, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent is dereferenced here, so that flag requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetUnknownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAssetUnknownBinding((FrameLayout) rootView, fileNameTv, toolbar);
    }
    // Example: if file_name_tv exists but toolbar does not, id is R.id.toolbar here and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
