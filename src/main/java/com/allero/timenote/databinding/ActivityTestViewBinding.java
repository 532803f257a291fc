/*
 * Keeps references to the two buttons of the activity_test_view layout, under a LinearLayout root.
 * The inflate overloads create the layout and forward its root to bind. bind looks up both buttons
 * by id and fails on the first one it cannot find, so an instance is only built when both exist.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ActivityTestViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commonInputDialogBtn;

  @NonNull
  public final Button confirmDeleteDialogBtn;

  private ActivityTestViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button commonInputDialogBtn, @NonNull Button confirmDeleteDialogBtn) {
    this.rootView = rootView;
    this.commonInputDialogBtn = commonInputDialogBtn;
    this.confirmDeleteDialogBtn = confirmDeleteDialogBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Adding the view
    // is left to the check below, so it is added at most once.
    View root = inflater.inflate(R.layout.activity_test_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.common_input_dialog_btn;
      Button commonInputDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonInputDialogBtn == null) {
        break missingId;
      }

      id = R.id.confirm_delete_dialog_btn;
      Button confirmDeleteDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeleteDialogBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityTestViewBinding((LinearLayout) rootView, commonInputDialogBtn,
          confirmDeleteDialogBtn);
    }
    // The id left in id is the one that failed. For example, if only confirm_delete_dialog_btn is
    // absent, id was reassigned to it before the break, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
