/*
 * Binds the design_search_toolbar layout: a FrameLayout root with a back_iv ImageView, a clear_iv
 * ImageButton and a content_et EditText. Both inflate overloads hand the new root to bind. The
 * views are therefore found the same way whether the layout is freshly inflated or already sits in
 * a hierarchy. A missing child stops bind with an exception naming its id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class DesignSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * bind assigns the generic lookup result to an ImageButton, so the view under clear_iv must be
   * an ImageButton or a subclass, else a ClassCastException is thrown.
   */
  @NonNull
  public final ImageButton clearIv;

  @NonNull
  public final EditText contentEt;

  private DesignSearchToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageButton clearIv, @NonNull EditText contentEt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearIv = clearIv;
    this.contentEt = contentEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container is available for layout params, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSearchToolbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageButton clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.content_et;
      // Last required child; reaching the constructor means all three lookups returned non-null
      // views.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      return new DesignSearchToolbarBinding((FrameLayout) rootView, backIv, clearIv, contentEt);
    }
    // Example: if back_iv resolves but clear_iv does not, id is R.id.clear_iv and content_et is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
