/*
 * Binds the fragment_create_card_reminder layout, whose root is a ConstraintLayout holding a
 * TextView, two Buttons and a DatePicker. bind finds all four by id in order and returns them
 * together, or throws naming the first id it cannot find. inflate only creates the view tree
 * before calling bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentCreateCardReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appendTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final DatePicker datePicker;

  private FragmentCreateCardReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appendTv, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.appendTv = appendTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but the inflater never attaches the root; the manual addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_card_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCardReminderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after any break the variable names the
      // failed child.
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

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all four
      // children were found.
      return new FragmentCreateCardReminderBinding((ConstraintLayout) rootView, appendTv, cancelBtn,
          confirmBtn, datePicker);
    }
    // Resolving the id to its resource name makes the message readable; for example, it ends in
    // id/datePicker when the picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
