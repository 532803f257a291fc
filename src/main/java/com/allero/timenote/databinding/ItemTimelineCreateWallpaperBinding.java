/*
 * Wraps the item_timeline_create_wallpaper layout and exposes only its FrameLayout root through
 * getRoot. Both inflate overloads end in bind, which performs no child lookup and only checks and
 * casts the root.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemTimelineCreateWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTimelineCreateWallpaperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineCreateWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineCreateWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the FrameLayout root; the manual addView
    // below then attaches it only when requested.
    View root = inflater.inflate(R.layout.item_timeline_create_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineCreateWallpaperBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the cast below, since no child view is required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
    return new ItemTimelineCreateWallpaperBinding((FrameLayout) rootView);
  }
}
