/*
 * Holds the inflated activity_charge view tree and direct references to its button, two text
 * views, tab layout and ViewPager2, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the five children by id in
 * a fixed order and builds the instance only when every one is found. If any is missing, it throws
 * a NullPointerException that names that id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.allero.timenote.R;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chargeBtn;

  @NonNull
  public final TextView subscribeTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView vipInfo;

  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull Button chargeBtn, @NonNull TextView subscribeTv, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView vipInfo) {
    this.rootView = rootView;
    this.chargeBtn = chargeBtn;
    this.subscribeTv = subscribeTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent still supplies layout params when given. The addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the block is left,
    // id still holds the first missing view and the later views are never searched.
    missingId: {
      id = R.id.charge_btn;
      // ViewBindings.findChildViewById skips the root view itself, so only a descendant carrying
      // this id satisfies the lookup.
      Button chargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_tv;
      TextView subscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_info;
      TextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new ActivityChargeBinding((LinearLayout) rootView, chargeBtn, subscribeTv, tabLayout, viewPager, vipInfo);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form such as
    // package:id/charge_btn, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
