/*
 * Binds the activity_caps_picture layout, a ConstraintLayout root holding a FloatingActionButton
 * and a PhotoView. inflate produces the root and hands it to bind. bind finds delete_iv and then
 * picture_iv, building the binding from both or throwing with the name of the first absent id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public final class ActivityCapsPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton deleteIv;

  @NonNull
  public final PhotoView pictureIv;

  private ActivityCapsPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton deleteIv, @NonNull PhotoView pictureIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.pictureIv = pictureIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapsPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_caps_picture, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true; with the one-argument inflate this never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapsPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked before picture_iv, so if both are missing the error names delete_iv.
      id = R.id.delete_iv;
      FloatingActionButton deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      PhotoView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; getRoot later returns this same instance.
      return new ActivityCapsPictureBinding((ConstraintLayout) rootView, deleteIv, pictureIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved resource name, so a mismatched layout fails at
    // bind time rather than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
