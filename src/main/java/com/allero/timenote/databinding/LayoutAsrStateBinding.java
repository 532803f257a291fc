/*
 * Binds layout_asr_state: a ConstraintLayout root and a single required ImageView. Both inflate
 * overloads funnel into bind, which checks for that one child and either returns the binding or
 * throws naming the missing ID.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutAsrStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stopAsrIv;

  private LayoutAsrStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView stopAsrIv) {
    this.rootView = rootView;
    this.stopAsrIv = stopAsrIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsrStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsrStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the ConstraintLayout root instead of
    // the parent.
    View root = inflater.inflate(R.layout.layout_asr_state, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsrStateBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.stop_asr_iv;
      ImageView stopAsrIv = ViewBindings.findChildViewById(rootView, id);
      if (stopAsrIv == null) {
        // Breaking out leaves id set to stop_asr_iv, and the code after the block turns it into a
        // resource name for the exception message.
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast only runs once the child has been found.
      return new LayoutAsrStateBinding((ConstraintLayout) rootView, stopAsrIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
