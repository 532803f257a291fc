/*
 * Binds the use-template dialog layout, a LinearLayout root holding one DesignCountdownButton.
 * inflate defers to bind, which looks the button up by id and throws with that id when it is
 * absent, so countDownBtn is never null on a returned binding.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignCountdownButton;

public final class LayoutUseTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignCountdownButton countDownBtn;

  private LayoutUseTemplateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DesignCountdownButton countDownBtn) {
    this.rootView = rootView;
    this.countDownBtn = countDownBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_use_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseTemplateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.count_down_btn;
      DesignCountdownButton countDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (countDownBtn == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutUseTemplateDialogBinding((LinearLayout) rootView, countDownBtn);
    }
    // With a single required child, id here is always R.id.count_down_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
