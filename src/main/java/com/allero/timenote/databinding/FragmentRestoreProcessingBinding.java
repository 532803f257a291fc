/*
 * Binds the fragment_restore_processing layout: a ProgressBar, a TextView under restore_tv and a
 * LayoutCommonDialogTitle header inside a LinearLayout root. bind finds the three views in the
 * order progress_bar, restore_tv, title_layout. It either returns a binding holding all of them or
 * throws naming the first one missing. The binding only holds references; progress values and
 * texts are set by whoever owns it.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.LayoutCommonDialogTitle;

public final class FragmentRestoreProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its progress and visibility stay as the layout declares them until a caller changes them
   * through this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final LayoutCommonDialogTitle titleLayout;

  private FragmentRestoreProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView restoreTv,
      @NonNull LayoutCommonDialogTitle titleLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.restoreTv = restoreTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than during it keeps root as the layout's own root for
    // bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restore_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore_tv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      // Checked last: a layout lacking only title_layout passes the first two lookups, then throws
      // naming title_layout.
      id = R.id.title_layout;
      LayoutCommonDialogTitle titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the custom title widget must match its declared class,
      // or the assignment above it throws.
      return new FragmentRestoreProcessingBinding((LinearLayout) rootView, progressBar, restoreTv,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
