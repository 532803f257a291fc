/*
 * Holds typed references to the fragment_login_out layout: a FrameLayout root with a Button and a
 * LayoutCommonDialogTitle child. inflate creates the view tree and passes it to bind, or a caller
 * passes an existing root to bind directly. bind finds the two children by ID in a fixed order and
 * builds the object only when both exist. Otherwise it throws a NullPointerException that carries
 * the missing ID's resource name.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.LayoutCommonDialogTitle;

public final class FragmentLoginOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginOutBtn;

  @NonNull
  public final LayoutCommonDialogTitle titleLayout;

  /**
   * The two parameters have unrelated types, so passing them in the wrong order fails to compile
   * rather than wiring the wrong view.
   */
  private FragmentLoginOutBinding(@NonNull FrameLayout rootView, @NonNull Button loginOutBtn,
      @NonNull LayoutCommonDialogTitle titleLayout) {
    this.rootView = rootView;
    this.loginOutBtn = loginOutBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to parent on the next line
    // only when the caller asks, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // login_out_btn is checked before title_layout, and the first null ends the search. If both
    // are absent, only login_out_btn is reported.
    missingId: {
      Button loginOutBtn = ViewBindings.findChildViewById(rootView, R.id.login_out_btn);
      if (loginOutBtn == null) {
        id = R.id.login_out_btn;
        break missingId;
      }

      // The generic return type is inferred from this variable. A view under title_layout of
      // another class would fail with a ClassCastException here, not the missing-ID exception.
      LayoutCommonDialogTitle titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentLoginOutBinding((FrameLayout) rootView, loginOutBtn, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
