/*
 * Binds R.layout.activity_login, whose root is a LinearLayout and whose one required child is the
 * ImageView with id wechat_iv. Both inflate overloads lead to bind. bind looks up that child and
 * either builds the binding or throws an exception naming the missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allero.timenote.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wechatIv;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView wechatIv) {
    this.rootView = rootView;
    this.wechatIv = wechatIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.wechat_iv;
      ImageView wechatIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatIv == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, wechatIv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
