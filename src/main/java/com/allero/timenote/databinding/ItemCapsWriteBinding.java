/*
 * Binds a list item layout rooted at a SwipeRevealLayout with a content LinearLayout, a date text
 * view and two image views. Both inflate overloads end in bind, which resolves children by ID in
 * declared order and throws for the first missing one. The root is reused as the swipeLayout field
 * rather than searched for. The binding keeps no state beyond these final view references.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.swiperevallayout.SwipeRevealLayout;
import com.allero.timenote.R;

public final class ItemCapsWriteBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final ImageView trashIv;

  @NonNull
  public final ImageView writeIv;

  private ItemCapsWriteBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView dateTv,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull ImageView trashIv,
      @NonNull ImageView writeIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateTv = dateTv;
    this.swipeLayout = swipeLayout;
    this.trashIv = trashIv;
    this.writeIv = writeIv;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapsWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapsWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the caller must add getRoot() to a parent itself. When it is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_caps_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapsWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // Same object as the root. The cast sits between lookups but does not change id, so a later
      // missing view still reports its own ID.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.trash_iv;
      ImageView trashIv = ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      // writeIv is checked last, so it is reported only when all earlier views are present.
      id = R.id.write_iv;
      ImageView writeIv = ViewBindings.findChildViewById(rootView, id);
      if (writeIv == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same instance, which is stored
      // as both rootView and swipeLayout.
      return new ItemCapsWriteBinding((SwipeRevealLayout) rootView, contentLayout, dateTv,
          swipeLayout, trashIv, writeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
