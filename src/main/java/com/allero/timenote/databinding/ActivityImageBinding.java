/*
 * Binds the activity_image layout, a ConstraintLayout root holding one PhotoView with id photo_iv.
 * inflate builds the tree and passes it to bind, which returns the binding when the PhotoView is
 * present and otherwise throws a NullPointerException naming the missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.allero.timenote.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoIv;

  private ActivityImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoIv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout root since attachToRoot is false; attaching happens
    // via addView only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_iv;
      // findViewById matches the root or any view below it.
      PhotoView photoIv = rootView.findViewById(id);
      if (photoIv == null) {
        break missingId;
      }

      // Casting requires the bound view to be a ConstraintLayout, else ClassCastException.
      return new ActivityImageBinding((ConstraintLayout) rootView, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
