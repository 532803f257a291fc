/*
 * Binds the fragment_cloud_login_dialog layout, a LinearLayout root with three EditTexts and a
 * Button. bind finds all four by ID and wraps them with the root, throwing NullPointerException
 * for the first one absent. The inflate overloads just build the tree first.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Instances exist only after every required view was found, since the constructor is private and
 * bind is its sole caller.
 */
public final class FragmentCloudLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final Button signBtn;

  @NonNull
  public final EditText urlEt;

  private FragmentCloudLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEt, @NonNull EditText passwordEt, @NonNull Button signBtn,
      @NonNull EditText urlEt) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.passwordEt = passwordEt;
    this.signBtn = signBtn;
    this.urlEt = urlEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes wait until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards gives the same tree as attaching directly. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early at the first lookup that returns null, and id then holds
    // that lookup's ID.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      Button signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.url_et;
      EditText urlEt = ViewBindings.findChildViewById(rootView, id);
      if (urlEt == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentCloudLoginDialogBinding((LinearLayout) rootView, accountEt, passwordEt,
          signBtn, urlEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
