/*
 * Binds the fragment_restore_list layout: a LayoutCommonDialogTitle header and a RecyclerView
 * inside a LinearLayout root. Callers inflate it, then set up the list through the recyclerview
 * field. The binding sets no adapter or layout manager itself, so the list shows nothing until a
 * caller supplies them.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.LayoutCommonDialogTitle;

public final class FragmentRestoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom widget; the view under dialog_title_layout must be of this class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LayoutCommonDialogTitle dialogTitleLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentRestoreListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonDialogTitle dialogTitleLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.dialogTitleLayout = dialogTitleLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the layout's own root, which
    // bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_restore_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dialog_title_layout;
      LayoutCommonDialogTitle dialogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLayout == null) {
        break missingId;
      }

      // Looked up only after the title is found, so a layout lacking both reports
      // dialog_title_layout.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for this cast.
      return new FragmentRestoreListBinding((LinearLayout) rootView, dialogTitleLayout, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
