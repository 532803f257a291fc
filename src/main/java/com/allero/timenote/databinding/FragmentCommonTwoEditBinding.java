/*
 * Binds the fragment_common_two_edit layout: a root LinearLayout holding five required children,
 * namely two ImageViews, an EditText, a TextView and a child wrapped in LayoutCommonEditBinding.
 * Instances come only from bind, called directly or through inflate. bind resolves the ids in a
 * set order and stops at the first one absent.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentCommonTwoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LayoutCommonEditBinding contentEt;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that every instance comes from bind with all five views already checked non-null.
   */
  private FragmentCommonTwoEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull LayoutCommonEditBinding contentEt,
      @NonNull ImageView doneIv, @NonNull EditText titleEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentEt = contentEt;
    this.doneIv = doneIv;
    this.titleEt = titleEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonTwoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonTwoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_two_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonTwoEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_et;
      View contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining ids are checked, so this runs even if a
      // later child turns out to be missing.
      LayoutCommonEditBinding binding_contentEt = LayoutCommonEditBinding.bind(contentEt);

      id = R.id.done_iv;
      ImageView doneIv = ViewBindings.findChildViewById(rootView, id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCommonTwoEditBinding((LinearLayout) rootView, closeIv, binding_contentEt,
          doneIv, titleEt, titleTv);
    }
    // id still holds the lookup that failed; if both title_et and title_tv are absent, only
    // title_et is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
