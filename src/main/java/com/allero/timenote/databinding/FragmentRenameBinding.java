/*
 * Binds the fragment_rename layout, an EditText under name_et and a TextView under rename_tv
 * inside a LinearLayout root. inflate creates the views and bind validates both ids before
 * building the binding. Callers can therefore read nameEt and renameTv without null checks.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView renameTv;

  private FragmentRenameBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEt,
      @NonNull TextView renameTv) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.renameTv = renameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the layout's own root for
    // bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // Checked only after name_et is found, so a layout missing both ids reports name_et.
      id = R.id.rename_tv;
      TextView renameTv = ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentRenameBinding((LinearLayout) rootView, nameEt, renameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
