/*
 * Binds the activity_asset_not_sync layout, a LinearLayout root holding a RecyclerView, a nested
 * LinearLayout and a TextView. Callers get a binding from either inflate overload, or from bind on
 * an already inflated root. bind resolves the three children by id in order and stops at the first
 * absent one, throwing an exception that names it.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ActivityAssetNotSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final TextView userMobileDataSync;

  private ActivityAssetNotSyncBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout syncLayout,
      @NonNull TextView userMobileDataSync) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.syncLayout = syncLayout;
    this.userMobileDataSync = userMobileDataSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetNotSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetNotSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the returned View is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_asset_not_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetNotSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView; a null result means the layout has no
      // view with this id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.user_mobile_data_sync;
      TextView userMobileDataSync = ViewBindings.findChildViewById(rootView, id);
      if (userMobileDataSync == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, and throws ClassCastException
      // otherwise.
      return new ActivityAssetNotSyncBinding((LinearLayout) rootView, recyclerView, syncLayout,
          userMobileDataSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
