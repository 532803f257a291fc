/*
 * Binds the bottom sheet layout with a close icon, a done icon, a title and a container frame to
 * typed fields. inflate creates R.layout.layout_close_and_done_bottom_sheet_dialog, optionally
 * adds it to a parent, and hands the root to bind. bind resolves all four children in order and
 * either builds the object with every field non-null or throws, naming the first id it could not
 * find. The root must be a LinearLayout.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutCloseAndDoneBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout containerFrameLayout;

  /**
   * Typed as AppCompatImageView, so the layout element done_iv must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final TextView titleTv;

  private LayoutCloseAndDoneBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull FrameLayout containerFrameLayout,
      @NonNull AppCompatImageView doneIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.containerFrameLayout = containerFrameLayout;
    this.doneIv = doneIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseAndDoneBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloseAndDoneBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later with addView keeps bind working on the layout root; passing true to inflate
    // would return the parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_close_and_done_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseAndDoneBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, so a missing close_iv is reported even if later views are
      // also absent.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container_frame_layout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.done_iv;
      AppCompatImageView doneIv = ViewBindings.findChildViewById(rootView, id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutCloseAndDoneBottomSheetDialogBinding((LinearLayout) rootView, closeIv,
          containerFrameLayout, doneIv, titleTv);
    }
    // Reached only through a break, when id still holds the last id looked up, the one whose
    // search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
