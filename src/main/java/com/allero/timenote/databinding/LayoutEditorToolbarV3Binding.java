/*
 * Binds the layout_editor_toolbar_v3 tree: inflate builds it from the layout resource and passes
 * the ConstraintLayout root to bind, which resolves six children by id into final public fields.
 * Once bind returns, each field is non-null and never reassigned.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutEditorToolbarV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ImageView oneMenuIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView twoMenuIv;

  /**
   * Private constructor; bind calls it only after all six lookups have succeeded.
   */
  private LayoutEditorToolbarV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout bgLayout, @NonNull ImageView oneMenuIv,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv, @NonNull ImageView twoMenuIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgLayout = bgLayout;
    this.oneMenuIv = oneMenuIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.twoMenuIv = twoMenuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorToolbarV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorToolbarV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than the parent, while the
    // parent still shapes its layout params; a true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_editor_toolbar_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorToolbarV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so whenever a lookup returns null
      // and control breaks out, id already holds the missing view's id.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.one_menu_iv;
      ImageView oneMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (oneMenuIv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        // Example: with back_iv, bg_layout and one_menu_iv present but subtitle_tv absent, control
        // breaks here and title_tv and two_menu_iv are not looked up.
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.two_menu_iv;
      ImageView twoMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (twoMenuIv == null) {
        break missingId;
      }

      return new LayoutEditorToolbarV3Binding((ConstraintLayout) rootView, backIv, bgLayout,
          oneMenuIv, subtitleTv, titleTv, twoMenuIv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
