/*
 * Wraps the item_sync_file layout, a RelativeLayout root that holds an image and three text views,
 * and exposes each of them as a final field. Callers either inflate the layout with one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind finds every child by id before it builds the object, so a binding either holds all four
 * views or is never created.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemSyncFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvStatus;

  private ItemSyncFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView timeTv, @NonNull TextView tv, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.img = img;
    this.timeTv = timeTv;
    this.tv = tv;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind expects. parent is still passed so that the root gets layout
    // params that suit that parent.
    View root = inflater.inflate(R.layout.item_sync_file, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed. A root of another type
      // therefore throws ClassCastException only when every child was found.
      return new ItemSyncFileBinding((RelativeLayout) rootView, img, timeTv, tv, tvStatus);
    }
    // Turns the numeric id left in id into its full resource name, so the error names the view
    // (for example time_tv) instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
