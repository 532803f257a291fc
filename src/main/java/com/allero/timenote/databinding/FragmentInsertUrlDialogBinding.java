/*
 * Gives typed access to the fragment_insert_url_dialog layout: a root FrameLayout holding an
 * ImageView, a Button and an EditText. inflate builds the tree and passes it to bind, which
 * resolves all three children before calling the private constructor. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentInsertUrlDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText contentEt;

  private FragmentInsertUrlDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmBtn, @NonNull EditText contentEt) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.contentEt = contentEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, so the value
    // given to bind is always the layout root.
    View root = inflater.inflate(R.layout.fragment_insert_url_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsertUrlDialogBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so after a break it names the first missing view in
    // the order close_iv, confirm_btn, content_et.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new FragmentInsertUrlDialogBinding((FrameLayout) rootView, closeIv, confirmBtn,
          contentEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
