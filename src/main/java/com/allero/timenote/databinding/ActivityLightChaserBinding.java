/*
 * Gives typed access to the views of the activity_light_chaser layout: a FrameLayout root
 * containing a bottom FrameLayout, a Button, a RecyclerView, a DesignToolbar and a TextView.
 * inflate builds the tree and hands its root to bind. bind checks all five children in field order
 * before constructing the binding, so a returned instance has no null field.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityLightChaserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final Button chargeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final TextView vipInfo;

  private ActivityLightChaserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull Button chargeBtn,
      @NonNull RecyclerView recyclerView, @NonNull DesignToolbar toolbar,
      @NonNull TextView vipInfo) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chargeBtn = chargeBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightChaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightChaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot false the inflater returns the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_light_chaser, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightChaserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched, so a break reports the first absent child: with
    // bottom_layout, charge_btn and recycler_view present but toolbar missing, the fourth check
    // breaks and the message names toolbar, leaving vip_info unsearched.
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.charge_btn;
      Button chargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_info;
      TextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; a layout whose root has another type throws
      // ClassCastException at this cast.
      return new ActivityLightChaserBinding((FrameLayout) rootView, bottomLayout, chargeBtn,
          recyclerView, toolbar, vipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
