/*
 * Gives typed access to the fragment_delete_asset layout: a root LinearLayout with a
 * DesignCountdownButton, two TextViews and an ImageView. inflate produces the tree and hands it to
 * bind. bind finds each of the four children and only then calls the private constructor, so no
 * public field is ever null.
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

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignCountdownButton;

public final class FragmentDeleteAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignCountdownButton countDownBtn;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView warningIv;

  private FragmentDeleteAssetBinding(@NonNull LinearLayout rootView,
      @NonNull DesignCountdownButton countDownBtn, @NonNull TextView subtitleTv,
      @NonNull TextView titleTv, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.countDownBtn = countDownBtn;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens separately
    // through addView, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_delete_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAssetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the first missing
    // view in this order: count_down_btn, subtitle_tv, title_tv, warning_iv.
    missingId: {
      id = R.id.count_down_btn;
      DesignCountdownButton countDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (countDownBtn == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new FragmentDeleteAssetBinding((LinearLayout) rootView, countDownBtn, subtitleTv,
          titleTv, warningIv);
    }
    // getResourceName yields the full name, such as package:id/title_tv, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
