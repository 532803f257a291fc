/*
 * Wraps the layout_find_turn_page_wrap tree, whose root is a FindTurnPageView; inflate builds it
 * and bind wraps the root, which is then available through both getRoot and the turnPageView
 * field.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;
import com.allero.timenote.business.editor.widget.FindTurnPageView;

public final class LayoutFindTurnPageWrapBinding implements ViewBinding {
  @NonNull
  private final FindTurnPageView rootView;

  @NonNull
  public final FindTurnPageView turnPageView;

  private LayoutFindTurnPageWrapBinding(@NonNull FindTurnPageView rootView,
      @NonNull FindTurnPageView turnPageView) {
    this.rootView = rootView;
    this.turnPageView = turnPageView;
  }

  @Override
  @NonNull
  public FindTurnPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindTurnPageWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindTurnPageWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root rather than the parent is returned; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_find_turn_page_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindTurnPageWrapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so no child search happens; a root of any other type makes
    // this cast throw ClassCastException.
    FindTurnPageView turnPageView = (FindTurnPageView) rootView;

    return new LayoutFindTurnPageWrapBinding((FindTurnPageView) rootView, turnPageView);
  }
}
