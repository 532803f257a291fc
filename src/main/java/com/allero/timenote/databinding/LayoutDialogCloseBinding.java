/*
 * Binds R.layout.layout_dialog_close, whose root is an ImageView with no child views bound. The
 * binding just holds that ImageView and returns it from getRoot. inflate builds and optionally
 * attaches it, then calls bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class LayoutDialogCloseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutDialogCloseBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return is the ImageView itself. A true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_dialog_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCloseBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only check is on the root itself. A null root is
    // reported with the message "rootView" instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not an ImageView.
    return new LayoutDialogCloseBinding((ImageView) rootView);
  }
}
