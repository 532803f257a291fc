/*
 * Wraps the common edit layout, whose root is itself an EditText with no bound children. inflate
 * creates R.layout.layout_common_edit, and bind only checks the view for null and casts it, so no
 * child lookup can fail.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class LayoutCommonEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private LayoutCommonEditBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so that bind receives the EditText itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEditBinding bind(@NonNull View rootView) {
    // Guards against null despite the annotation. A root that is not an EditText still fails, with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonEditBinding((EditText) rootView);
  }
}
