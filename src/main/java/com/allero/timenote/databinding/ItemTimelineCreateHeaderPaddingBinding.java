/*
 * Wraps the item_timeline_create_header_padding layout and exposes only its LinearLayout root. No
 * child is looked up, so the binding cannot fail on a missing view ID, only on a null or wrongly
 * typed root.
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

public final class ItemTimelineCreateHeaderPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTimelineCreateHeaderPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineCreateHeaderPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineCreateHeaderPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline_create_header_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineCreateHeaderPaddingBinding bind(@NonNull View rootView) {
    // With no child lookup whose failure could name a view, a null argument is reported directly
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new ItemTimelineCreateHeaderPaddingBinding((LinearLayout) rootView);
  }
}
