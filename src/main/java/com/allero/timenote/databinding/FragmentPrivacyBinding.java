/*
 * Binds the fragment_privacy layout under a LinearLayout root: a TextView under privacy_tv, a
 * Button under read_and_agree_btn and a TextView under refuse_and_quit_btn. bind resolves the
 * three ids in that order and builds the binding, or throws naming the first id it cannot find.
 * Callers reach the views through the public final fields after inflate or bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final Button readAndAgreeBtn;

  /**
   * Typed as TextView, not Button, so callers get only TextView and View methods on it without a
   * cast.
   */
  @NonNull
  public final TextView refuseAndQuitBtn;

  private FragmentPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyTv,
      @NonNull Button readAndAgreeBtn, @NonNull TextView refuseAndQuitBtn) {
    this.rootView = rootView;
    this.privacyTv = privacyTv;
    this.readAndAgreeBtn = readAndAgreeBtn;
    this.refuseAndQuitBtn = refuseAndQuitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    // Adding the view only after inflation means bind still receives the inflated root, not the
    // parent, in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.read_and_agree_btn;
      Button readAndAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (readAndAgreeBtn == null) {
        break missingId;
      }

      id = R.id.refuse_and_quit_btn;
      TextView refuseAndQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseAndQuitBtn == null) {
        break missingId;
      }

      return new FragmentPrivacyBinding((LinearLayout) rootView, privacyTv, readAndAgreeBtn,
          refuseAndQuitBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
