/*
 * Holds typed references to the views of the layout_editor_toolbar_v2 layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes the root to bind, while bind can also
 * wrap a root that has already been inflated, for example one from an included layout. bind finds
 * six children by id in field order and throws with the name of the first one that is missing.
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

public final class LayoutEditorToolbarV2Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the received view to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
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
   * Private, so instances are built only by bind, after every child has been found.
   */
  private LayoutEditorToolbarV2Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEditorToolbarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching would make LayoutInflater return the parent; the
    // root is added below instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_editor_toolbar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorToolbarV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id holding the missing view's id; for example, if back_iv
    // and bg_layout are found but one_menu_iv is not, id ends as R.id.one_menu_iv.
    missingId: {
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

      // Reached only when all six lookups have returned non-null views.
      return new LayoutEditorToolbarV2Binding((ConstraintLayout) rootView, backIv, bgLayout,
          oneMenuIv, subtitleTv, titleTv, twoMenuIv);
    }
    // Maps the leftover id to a name of the form package:id/one_menu_iv, so a layout edited
    // without one of these ids fails as soon as the binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
