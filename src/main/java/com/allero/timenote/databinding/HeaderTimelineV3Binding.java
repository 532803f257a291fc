/*
 * Binds the header_timeline_v3 layout: a LinearLayout root holding a required TextView and a
 * nested LinearLayout. inflate builds the tree and sends the root to bind. bind finds both views
 * by id, text first, and returns a holder only when each is present.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class HeaderTimelineV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNoteTv;

  @NonNull
  public final LinearLayout titleLayout;

  private HeaderTimelineV3Binding(@NonNull LinearLayout rootView, @NonNull TextView allNoteTv,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.allNoteTv = allNoteTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTimelineV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTimelineV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_timeline_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTimelineV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // titleLayout, though itself a LinearLayout, is a descendant found by id, unlike the root,
    // which bind receives directly. If all_note_tv is missing, the search stops there and
    // title_layout is not checked.
    missingId: {
      id = R.id.all_note_tv;
      TextView allNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (allNoteTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new HeaderTimelineV3Binding((LinearLayout) rootView, allNoteTv, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
