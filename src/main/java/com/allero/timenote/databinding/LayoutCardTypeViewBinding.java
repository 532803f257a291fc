/*
 * Binds layout_card_type_view: a LinearLayout root holding an icon ImageView and a name TextView.
 * The root is also exposed as the public rootLinLayout field, so rootLinLayout and getRoot()
 * return the same object. bind looks up the two children first and casts the root last.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutCardTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout rootLinLayout;

  private LayoutCardTypeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView nameTv, @NonNull LinearLayout rootLinLayout) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootLinLayout = rootLinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the LinearLayout root that bind
    // works on.
    View root = inflater.inflate(R.layout.layout_card_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardTypeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        // icon_iv is checked first, so if both children are missing the exception names icon_iv.
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        // Reached only after icon_iv was found, so a failure here names name_tv.
        break missingId;
      }

      // Because rootLinLayout is the root, it is taken by casting rootView rather than by a
      // lookup. The cast comes after both lookups, so missing children are reported before a
      // non-LinearLayout root would cause ClassCastException.
      LinearLayout rootLinLayout = (LinearLayout) rootView;

      return new LayoutCardTypeViewBinding((LinearLayout) rootView, iconIv, nameTv, rootLinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
