package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

/**
 * Holds the views of activity_template_editor: a LinearLayout, two EditTexts and an included
 * toolbar, all required.
 */
public final class ActivityTemplateEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText markdownEt;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityTemplateEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull EditText markdownEt, @NonNull EditText titleEt,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.linear = linear;
    this.markdownEt = markdownEt;
    this.titleEt = titleEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; adding happens below and throws for
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run linear, markdownEt, titleEt, toolbar, and the first one missing is the one
      // named in the exception.
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      // The include id resolves to the included layout's root, which is wrapped in
      // LayoutToolbarBinding only once found.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTemplateEditorBinding((LinearLayout) rootView, linear, markdownEt, titleEt,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
