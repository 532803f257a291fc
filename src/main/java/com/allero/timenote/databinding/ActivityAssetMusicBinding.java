/*
 * Binds the activity_asset_music layout: a FrameLayout root with seven required children, namely
 * three TextViews, an ImageView, a SeekBar, a nested FrameLayout and a DesignToolbar. bind looks
 * them up one at a time in a fixed order and passes them to the private constructor, so every
 * public field of a returned binding is non-null. The inflate overloads only create the view tree
 * and delegate to bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityAssetMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView operationIv;

  @NonNull
  public final TextView playedTimeTv;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final TextView totalTimeTv;

  /**
   * Private, so a binding can only come from bind after each child has been found. The fields are
   * final and never reassigned.
   */
  private ActivityAssetMusicBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView operationIv, @NonNull TextView playedTimeTv,
      @NonNull SeekBar progressBar, @NonNull FrameLayout timeLayout,
      @NonNull DesignToolbar toolbar, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.operationIv = operationIv;
    this.playedTimeTv = playedTimeTv;
    this.progressBar = progressBar;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root is returned
    // unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_asset_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the order the constructor takes its views. If, say, played_time_tv and
    // toolbar are both absent, id holds R.id.played_time_tv when the block exits, so only that one
    // is reported.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.operation_iv;
      ImageView operationIv = ViewBindings.findChildViewById(rootView, id);
      if (operationIv == null) {
        break missingId;
      }

      id = R.id.played_time_tv;
      TextView playedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playedTimeTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_layout;
      FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_time_tv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the layout root to be a
      // FrameLayout.
      return new ActivityAssetMusicBinding((FrameLayout) rootView, nameTv, operationIv,
          playedTimeTv, progressBar, timeLayout, toolbar, totalTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
