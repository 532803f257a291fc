/*
 * Wraps the activity_share_file layout, exposing its RelativeLayout root, an AppBarLayout and a
 * MarkdownPreviewView from the app's wiget package. The inflate overloads build the tree and
 * delegate to bind. bind checks mainAppBarLayout1 first and mark_down second, and returns a
 * binding only when both exist.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;

public final class ActivityShareFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout mainAppBarLayout1;

  /**
   * Typed as com.allero.timenote.wiget.MarkdownPreviewView, a different class from the
   * com.allero.markdown MarkdownPreviewView used by ActivityTemplateEditorBinding, so the two
   * fields are not interchangeable.
   */
  @NonNull
  public final MarkdownPreviewView markDown;

  private ActivityShareFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout mainAppBarLayout1, @NonNull MarkdownPreviewView markDown) {
    this.rootView = rootView;
    this.mainAppBarLayout1 = mainAppBarLayout1;
    this.markDown = markDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mainAppBarLayout1;
      AppBarLayout mainAppBarLayout1 = rootView.findViewById(id);
      if (mainAppBarLayout1 == null) {
        break missingId;
      }

      id = R.id.mark_down;
      MarkdownPreviewView markDown = rootView.findViewById(id);
      if (markDown == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityShareFileBinding((RelativeLayout) rootView, mainAppBarLayout1, markDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
