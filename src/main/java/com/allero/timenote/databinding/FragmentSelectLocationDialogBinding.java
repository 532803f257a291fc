/*
 * Binds the fragment_select_location_dialog layout: an EditText, a LinearLayout under
 * location_list_layout, a RecyclerView and a MineCommonPreference widget, all below a LinearLayout
 * root. bind looks them up in that order and returns the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first absent id. Callers get each view
 * through its public final field and the root through getRoot.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.MineCommonPreference;

public final class FragmentSelectLocationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  /**
   * Looked up separately from recyclerview; bind searches the whole tree below the root, so each
   * view is found wherever it is nested.
   */
  @NonNull
  public final LinearLayout locationListLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A custom widget; the view under relocation_preference must be a MineCommonPreference or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MineCommonPreference relocationPreference;

  private FragmentSelectLocationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edit, @NonNull LinearLayout locationListLayout,
      @NonNull RecyclerView recyclerview, @NonNull MineCommonPreference relocationPreference) {
    this.rootView = rootView;
    this.edit = edit;
    this.locationListLayout = locationListLayout;
    this.recyclerview = recyclerview;
    this.relocationPreference = relocationPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own root for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLocationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.location_list_layout;
      LinearLayout locationListLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationListLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Checked last: if only relocation_preference is absent, the first three lookups succeed and
      // the exception names relocation_preference.
      id = R.id.relocation_preference;
      MineCommonPreference relocationPreference = ViewBindings.findChildViewById(rootView, id);
      if (relocationPreference == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentSelectLocationDialogBinding((LinearLayout) rootView, edit,
          locationListLayout, recyclerview, relocationPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
