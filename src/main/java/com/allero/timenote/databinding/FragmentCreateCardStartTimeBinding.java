/*
 * Binds the fragment_create_card_start_time layout: a ConstraintLayout root with a TextView, two
 * Buttons and a DateTimePickerView. Callers go through inflate or bind. bind requires all four
 * children, tries them in a fixed order and throws at the first one missing, so every field of a
 * returned instance refers to a found view.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

import top.defaults.view.DateTimePickerView;

public final class FragmentCreateCardStartTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appendTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final DateTimePickerView datePickerView;

  /**
   * Private; instances exist only after bind has checked every child.
   */
  private FragmentCreateCardStartTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appendTv, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull DateTimePickerView datePickerView) {
    this.rootView = rootView;
    this.appendTv = appendTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.datePickerView = datePickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCardStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the inflater returns the layout's own root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.fragment_create_card_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCardStartTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.append_tv;
      TextView appendTv = ViewBindings.findChildViewById(rootView, id);
      if (appendTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Last in the lookup order, so a missing picker is reported only if appendTv, cancelBtn and
      // confirmBtn were all found.
      id = R.id.datePickerView;
      DateTimePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      return new FragmentCreateCardStartTimeBinding((ConstraintLayout) rootView, appendTv,
          cancelBtn, confirmBtn, datePickerView);
    }
    // For example, without cancel_btn, id is R.id.cancel_btn when the block is left, and the
    // message ends in id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
