/*
 * Binds the layout_editor_toolbar tree: inflate builds it from the layout resource under a
 * ConstraintLayout root and passes that root to bind, which resolves ten child views by id and
 * keeps them in final public fields. The lookups run one after another, each storing its id in the
 * shared id variable first, so a failure stops the chain and the exception names that view.
 * Callers must go through inflate or bind, because the constructor is private.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutEditorToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Distinct from rootView: this is a ConstraintLayout found by the bg_layout id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView centerTv;

  /**
   * Declared as FrameLayout, so the divider_view element in the layout must be a FrameLayout or
   * the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout dividerView;

  @NonNull
  public final ImageView oneMenuIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final LinearLayout titleLinLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final ImageView twoMenuIv;

  private LayoutEditorToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ConstraintLayout bgLayout, @NonNull TextView centerTv,
      @NonNull FrameLayout dividerView, @NonNull ImageView oneMenuIv, @NonNull TextView subtitleTv,
      @NonNull LinearLayout titleLinLayout, @NonNull TextView titleTv,
      @NonNull ImageView toolbarBackIv, @NonNull ImageView twoMenuIv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bgLayout = bgLayout;
    this.centerTv = centerTv;
    this.dividerView = dividerView;
    this.oneMenuIv = oneMenuIv;
    this.subtitleTv = subtitleTv;
    this.titleLinLayout = titleLinLayout;
    this.titleTv = titleTv;
    this.toolbarBackIv = toolbarBackIv;
    this.twoMenuIv = twoMenuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent is used only for layout params and the call yields the new
    // root; when attachToParent is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_editor_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matches the field order; the first lookup returning null decides which id the
      // exception reports.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.center_tv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      FrameLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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
        break missingId;
      }

      id = R.id.title_lin_layout;
      LinearLayout titleLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_back_iv;
      ImageView toolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below means all ten views were found. For example,
      // if only two_menu_iv is absent, nine views are resolved and then discarded when the
      // exception is thrown.
      id = R.id.two_menu_iv;
      ImageView twoMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (twoMenuIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutEditorToolbarBinding((ConstraintLayout) rootView, arrowIv, bgLayout, centerTv,
          dividerView, oneMenuIv, subtitleTv, titleLinLayout, titleTv, toolbarBackIv, twoMenuIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
