/*
 * Binds the user-info layout: a LinearLayout root with an ImageView, three TextViews and three
 * containers (two FrameLayouts and one LinearLayout). Both inflate overloads end in bind, which
 * looks up the seven children in a fixed order and stops at the first one absent, reporting its
 * resource name in a NullPointerException. Every lookup finishes before the constructor runs, so a
 * binding either holds all seven references or is not created at all.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutUserInfoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout notVipDescFrameLayout;

  @NonNull
  public final LinearLayout unsignedLinearLayout;

  @NonNull
  public final FrameLayout vipDescFrameLayout;

  @NonNull
  public final TextView vipLevelTv;

  /**
   * Arguments are positional and match the order in which bind finds the views. The two lists have
   * to change together, because several parameters share a type (three TextViews, two
   * FrameLayouts) and a swap would still compile.
   */
  private LayoutUserInfoV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView idTv, @NonNull TextView nameTv,
      @NonNull FrameLayout notVipDescFrameLayout, @NonNull LinearLayout unsignedLinearLayout,
      @NonNull FrameLayout vipDescFrameLayout, @NonNull TextView vipLevelTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.notVipDescFrameLayout = notVipDescFrameLayout;
    this.unsignedLinearLayout = unsignedLinearLayout;
    this.vipDescFrameLayout = vipDescFrameLayout;
    this.vipLevelTv = vipLevelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps the parent's layout params.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_user_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The order of these checks decides which id is reported. If name_tv and vip_level_tv were
    // both absent, the block would exit at name_tv and the message would name only that one.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.not_vip_desc_frame_layout;
      FrameLayout notVipDescFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (notVipDescFrameLayout == null) {
        break missingId;
      }

      id = R.id.unsigned_linear_layout;
      LinearLayout unsignedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsignedLinearLayout == null) {
        break missingId;
      }

      id = R.id.vip_desc_frame_layout;
      FrameLayout vipDescFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipDescFrameLayout == null) {
        break missingId;
      }

      id = R.id.vip_level_tv;
      TextView vipLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelTv == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, else ClassCastException.
      return new LayoutUserInfoV2Binding((LinearLayout) rootView, iconIv, idTv, nameTv,
          notVipDescFrameLayout, unsignedLinearLayout, vipDescFrameLayout, vipLevelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
