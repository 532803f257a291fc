/*
 * Wraps the activity_guide layout, a LinearLayout root with one MarkdownPreviewView, so callers
 * reach that view through a typed field. inflate creates the tree and calls bind, which finds the
 * preview view or throws NullPointerException with the missing id's resource name.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.markdown.MarkdownPreviewView;
import com.allero.timenote.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarkdownPreviewView markdownPreview;

  private ActivityGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MarkdownPreviewView markdownPreview) {
    this.rootView = rootView;
    this.markdownPreview = markdownPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects, while still
    // letting parent shape its layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // When attachToParent is true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.markdown_preview;
      MarkdownPreviewView markdownPreview = ViewBindings.findChildViewById(rootView, id);
      if (markdownPreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException is thrown.
      return new ActivityGuideBinding((LinearLayout) rootView, markdownPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
