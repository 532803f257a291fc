/*
 * Binds R.layout.activity_password: a ConstraintLayout root with a background ImageView and a
 * VerifyEditText. bind finds bg_iv, then takes the root itself as a ConstraintLayout, then finds
 * verify_et. The root is exposed twice: the private rootView_ returned by getRoot and the public
 * rootView are the same object.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.songsenior.verifyedittext.VerifyEditText;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgIv;

  /**
   * The same object as rootView_, so any change made through either reference affects the one root
   * layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerifyEditText verifyEt;

  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView bgIv,
      @NonNull ConstraintLayout rootView, @NonNull VerifyEditText verifyEt) {
    this.rootView_ = rootView_;
    this.bgIv = bgIv;
    this.rootView = rootView;
    this.verifyEt = verifyEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the call returns this layout's root; a true attachToParent then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out of this block with id naming the missing view.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root of the wrong type throws
      // ClassCastException even when verify_et is also missing.
      id = R.id.verify_et;
      VerifyEditText verifyEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyEt == null) {
        break missingId;
      }

      // rootView_ is passed twice: once as the value for getRoot and once as the public rootView
      // field.
      return new ActivityPasswordBinding(rootView_, bgIv, rootView_, verifyEt);
    }
    // id here is R.id.bg_iv or R.id.verify_et, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
