/*
 * Binds the fragment_common_edit layout: a root LinearLayout plus four required children, one of
 * which is wrapped in a nested LayoutCommonEditBinding. Both inflate methods end in bind, and bind
 * can also be called on an existing view tree. bind checks the children in a fixed order and
 * throws on the first one missing, so a returned instance has no null fields.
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

public final class FragmentCommonEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LayoutCommonEditBinding contentEt;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final TextView titleTv;

  private FragmentCommonEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LayoutCommonEditBinding contentEt, @NonNull ImageView doneIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentEt = contentEt;
    this.doneIv = doneIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonEditBinding bind(@NonNull View rootView) {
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
      // The child is found as a plain View and handed to the nested binding, so the field exposes
      // that inner layout rather than the view.
      LayoutCommonEditBinding binding_contentEt = LayoutCommonEditBinding.bind(contentEt);

      id = R.id.done_iv;
      ImageView doneIv = ViewBindings.findChildViewById(rootView, id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentCommonEditBinding((LinearLayout) rootView, closeIv, binding_contentEt,
          doneIv, titleTv);
    }
    // Reached only by a break, with id still on the failed lookup; a missing close_iv, for
    // example, yields a message ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
