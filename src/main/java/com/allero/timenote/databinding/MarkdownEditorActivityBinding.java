/*
 * Wraps the views of the markdown_editor_activity layout in one object: inflate turns the layout
 * into a view tree and bind checks that the required main_fragment container is present, then
 * stores typed references to it and to the RelativeLayout root. Both inflate forms end in bind, so
 * every path fails the same way when a view is missing.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allero.timenote.R;

public final class MarkdownEditorActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final RelativeLayout markdowneditor;

  private MarkdownEditorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFragment, @NonNull RelativeLayout markdowneditor) {
    this.rootView = rootView;
    this.mainFragment = mainFragment;
    this.markdowneditor = markdowneditor;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkdownEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkdownEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent only to build layout parameters.
    // Attaching is done separately below, so a true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.markdown_editor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownEditorActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so markdowneditor and getRoot() return the same
      // object.
      RelativeLayout markdowneditor = (RelativeLayout) rootView;

      return new MarkdownEditorActivityBinding((RelativeLayout) rootView, mainFragment,
          markdowneditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
