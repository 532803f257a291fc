/*
 * Binds the activity_course layout, whose LinearLayout root must hold a MarkdownPreviewView with
 * id markdown. Inflation always goes through bind, which either returns an instance with that view
 * set or throws a NullPointerException naming the missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarkdownPreviewView markdown;

  private ActivityCourseBinding(@NonNull LinearLayout rootView,
      @NonNull MarkdownPreviewView markdown) {
    this.rootView = rootView;
    this.markdown = markdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markdown;
      // findViewById matches the root itself as well as any descendant with this id.
      MarkdownPreviewView markdown = rootView.findViewById(id);
      if (markdown == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityCourseBinding((LinearLayout) rootView, markdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
