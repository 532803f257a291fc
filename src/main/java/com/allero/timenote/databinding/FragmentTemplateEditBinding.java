/*
 * Wraps the fragment_template_edit layout, a LinearLayout with two EditText fields, titleEt and
 * markdownEt. bind finds both before any instance is made, so the fields are never null once an
 * instance is returned.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allero.timenote.R;

public final class FragmentTemplateEditBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText markdownEt;

  @NonNull
  public final EditText titleEt;

  private FragmentTemplateEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText markdownEt, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.markdownEt = markdownEt;
    this.titleEt = titleEt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. When attachToParent is
    // true, root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_template_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateEditBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    missingId: {
      // markdownEt is looked up first, so it is the one named when both fields are missing.
      id = R.id.markdownEt;
      EditText markdownEt = rootView.findViewById(id);
      if (markdownEt == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentTemplateEditBinding((LinearLayout) rootView, markdownEt, titleEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
