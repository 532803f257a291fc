/*
 * Provides typed access to close_iv and recyclerview in fragment_caps_list, under a FrameLayout
 * root. bind looks up close_iv, then recyclerview, among the root's descendants and throws
 * NullPointerException naming the first one that is missing. inflate inflates the layout and feeds
 * its root to bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allero.timenote.R;

public final class FragmentCapsListBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, and is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCapsListBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The root is added afterwards, so true with a
    // null parent fails.
    View root = inflater.inflate(R.layout.fragment_caps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Built only after both lookups succeed. A missing view jumps to the throw below instead.
      return new FragmentCapsListBinding((FrameLayout) rootView, closeIv, recyclerview);
    }
    // Turns the missing id into its full resource name, such as com.allero.timenote:id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
