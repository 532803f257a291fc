/*
 * Wraps the dialog_two_input layout, a LinearLayout holding a title and a description text field,
 * each inside its own TextInputLayout. Both inflate methods end in bind, which looks up all four
 * views before the private constructor runs. The public fields are therefore set once and never
 * null, and a missing view aborts construction with an exception instead.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.allero.timenote.R;

public final class DialogTwoInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText descTv;

  @NonNull
  public final TextInputLayout mdInputDescLayout;

  @NonNull
  public final TextInputLayout mdInputLayout;

  @NonNull
  public final TextInputEditText titleTv;

  private DialogTwoInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText descTv,
      @NonNull TextInputLayout mdInputDescLayout, @NonNull TextInputLayout mdInputLayout,
      @NonNull TextInputEditText titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.mdInputDescLayout = mdInputDescLayout;
    this.mdInputLayout = mdInputLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make the inflater
    // return parent instead of the layout root that bind must cast. Parent is still passed so the
    // root gets layout params for it. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoInputBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextInputEditText descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.md_input_desc_layout;
      TextInputLayout mdInputDescLayout = rootView.findViewById(id);
      if (mdInputDescLayout == null) {
        break missingId;
      }

      id = R.id.md_input_layout;
      TextInputLayout mdInputLayout = rootView.findViewById(id);
      if (mdInputLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextInputEditText titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast assumes the layout's root element is a
      // LinearLayout.
      return new DialogTwoInputBinding((LinearLayout) rootView, descTv, mdInputDescLayout,
          mdInputLayout, titleTv);
    }
    // Reached only through a break, with id left at the first view not found; for example, it is
    // R.id.md_input_layout when the two views before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
