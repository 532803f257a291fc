/*
 * Binds the fragment_create_category layout: a ConstraintLayout root with a CardCommonPreference,
 * an EditText, a CardSwitchPreference and a RecyclerView, all required. Callers either use
 * inflate, which builds the tree and then calls bind, or call bind on a tree they already have.
 * bind checks the ids one by one and either returns every view or throws naming the first absent
 * one.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.CardCommonPreference;
import com.allero.timenote.widget.CardSwitchPreference;

public final class FragmentCreateCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardCommonPreference galleryPreference;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final CardSwitchPreference passwordPreference;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so the four child fields are filled only by bind after each lookup has succeeded.
   */
  private FragmentCreateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardCommonPreference galleryPreference, @NonNull EditText nameEt,
      @NonNull CardSwitchPreference passwordPreference, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.galleryPreference = galleryPreference;
    this.nameEt = nameEt;
    this.passwordPreference = passwordPreference;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while the root stays
    // detached until the addView below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.gallery_preference;
      CardCommonPreference galleryPreference = ViewBindings.findChildViewById(rootView, id);
      if (galleryPreference == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.password_preference;
      CardSwitchPreference passwordPreference = ViewBindings.findChildViewById(rootView, id);
      if (passwordPreference == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; bind on any other root type
      // throws ClassCastException after the four lookups.
      return new FragmentCreateCategoryBinding((ConstraintLayout) rootView, galleryPreference,
          nameEt, passwordPreference, recyclerview);
    }
    // For example, a tree missing password_preference breaks out with id set to
    // R.id.password_preference, so the message ends in id/password_preference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
