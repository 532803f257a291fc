/*
 * Binds the activity_feed_back layout, whose LinearLayout root must contain four
 * MineCommonPreference views. The inflate overloads inflate the tree and pass it to bind. bind
 * finds the four views in a fixed order with ViewBindings.findChildViewById. If one is absent, it
 * throws a NullPointerException with that id's resource name.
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
import com.allero.timenote.widget.MineCommonPreference;
import com.allero.timenote.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineCommonPreference insertFile;

  @NonNull
  public final MineCommonPreference joinQq;

  @NonNull
  public final MineCommonPreference paragraphFormat;

  @NonNull
  public final MineCommonPreference textFormat;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull MineCommonPreference insertFile, @NonNull MineCommonPreference joinQq, @NonNull MineCommonPreference paragraphFormat, @NonNull MineCommonPreference textFormat) {
    this.rootView = rootView;
    this.insertFile = insertFile;
    this.joinQq = joinQq;
    this.paragraphFormat = paragraphFormat;
    this.textFormat = textFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and the parent only informs its layout
    // params; addView then attaches it and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so the exception after the block reports the first view
    // that was not found, and later views are skipped.
    missingId: {
      id = R.id.insert_file;
      // ViewBindings.findChildViewById skips the root itself, so the id must sit on a descendant
      // for the lookup to succeed.
      MineCommonPreference insertFile = ViewBindings.findChildViewById(rootView, id);
      if (insertFile == null) {
        break missingId;
      }

      id = R.id.join_qq;
      MineCommonPreference joinQq = ViewBindings.findChildViewById(rootView, id);
      if (joinQq == null) {
        break missingId;
      }

      id = R.id.paragraph_format;
      MineCommonPreference paragraphFormat = ViewBindings.findChildViewById(rootView, id);
      if (paragraphFormat == null) {
        break missingId;
      }

      id = R.id.text_format;
      MineCommonPreference textFormat = ViewBindings.findChildViewById(rootView, id);
      if (textFormat == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityFeedBackBinding((LinearLayout) rootView, insertFile, joinQq, paragraphFormat, textFormat);
    }
    // Converts the failing id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
