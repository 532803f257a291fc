/*
 * Gives typed access to the fragment_edit_tag layout: a root LinearLayout holding a RecyclerView,
 * a FlexboxLayout and an EditText. inflate builds the tree and hands it to bind, which finds all
 * three children before calling the private constructor. bind can also wrap a tree inflated
 * elsewhere.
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

import com.google.android.flexbox.FlexboxLayout;
import com.allero.timenote.R;

public final class FragmentEditTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final EditText tagEdit;

  private FragmentEditTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull FlexboxLayout tagContainer,
      @NonNull EditText tagEdit) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tagContainer = tagContainer;
    this.tagEdit = tagEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; when attachToParent is true,
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view in the order
    // recyclerview, tag_container, tag_edit.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_edit;
      EditText tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentEditTagBinding((LinearLayout) rootView, recyclerview, tagContainer,
          tagEdit);
    }
    // The resource name, e.g. package:id/tag_edit, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
