/*
 * Binds R.layout.activity_open_zip_extract: a FrameLayout root holding one ProgressBar under
 * progress_bar. inflate builds the tree and hands it to bind, which returns a binding with both
 * references set or throws a NullPointerException naming the missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ActivityOpenZipExtractBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityOpenZipExtractBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenZipExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, without layout parameters taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenZipExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the returned View is this layout's root and not the
    // parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_open_zip_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenZipExtractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast is not checked against the layout, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityOpenZipExtractBinding((FrameLayout) rootView, progressBar);
    }
    // Reached only through the break, with id still equal to R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
