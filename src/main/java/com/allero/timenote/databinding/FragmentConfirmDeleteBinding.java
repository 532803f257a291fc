/*
 * Binds the fragment_confirm_delete layout: a root LinearLayout with a Button, a DesignCheckBox
 * and a TextView, all required. inflate builds the view tree and hands it to bind. bind finds each
 * child by id and fails fast on the first missing one; otherwise it returns an instance whose
 * fields are all set.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignCheckBox;

public final class FragmentConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final DesignCheckBox designCheckbox;

  @NonNull
  public final TextView messageTv;

  private FragmentConfirmDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull DesignCheckBox designCheckbox,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.designCheckbox = designCheckbox;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards makes the inflater return the layout's own
    // root, which bind needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDeleteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      // Lookups search the root's descendants in the order confirm_btn, design_checkbox,
      // message_tv, and that order decides which id the exception names.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.design_checkbox;
      DesignCheckBox designCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (designCheckbox == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      return new FragmentConfirmDeleteBinding((LinearLayout) rootView, confirmBtn, designCheckbox,
          messageTv);
    }
    // The exception is a NullPointerException carrying the resource name of the absent child, such
    // as one ending in id/message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
