/*
 * Gives typed access to the views of the activity_mine layout: a FrameLayout root with a Button, a
 * DesignToolbarV3 and four MineInfoItemView rows. inflate builds the tree and passes the root to
 * bind, which resolves the six children in field order. The binding is constructed only once all
 * are found; the first missing one ends the search with a NullPointerException naming its id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.business.main.mine_v2.widget.MineInfoItemView;
import com.allero.timenote.widget.v3.DesignToolbarV3;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loginOutBtn;

  @NonNull
  public final MineInfoItemView nicknameItem;

  @NonNull
  public final MineInfoItemView registerItem;

  @NonNull
  public final DesignToolbarV3 toolbar;

  @NonNull
  public final MineInfoItemView userIdItem;

  @NonNull
  public final MineInfoItemView vipItem;

  private ActivityMineBinding(@NonNull FrameLayout rootView, @NonNull Button loginOutBtn,
      @NonNull MineInfoItemView nicknameItem, @NonNull MineInfoItemView registerItem,
      @NonNull DesignToolbarV3 toolbar, @NonNull MineInfoItemView userIdItem,
      @NonNull MineInfoItemView vipItem) {
    this.rootView = rootView;
    this.loginOutBtn = loginOutBtn;
    this.nicknameItem = nicknameItem;
    this.registerItem = registerItem;
    this.toolbar = toolbar;
    this.userIdItem = userIdItem;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // Attaching calls addView on parent, which therefore must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before every search, a break carries the failing id out of the block:
    // if login_out_btn and nickname_item resolve but register_item does not, the third check
    // breaks, the last three lookups are skipped and register_item is reported.
    missingId: {
      id = R.id.login_out_btn;
      Button loginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.nickname_item;
      MineInfoItemView nicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (nicknameItem == null) {
        break missingId;
      }

      id = R.id.register_item;
      MineInfoItemView registerItem = ViewBindings.findChildViewById(rootView, id);
      if (registerItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbarV3 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_id_item;
      MineInfoItemView userIdItem = ViewBindings.findChildViewById(rootView, id);
      if (userIdItem == null) {
        break missingId;
      }

      id = R.id.vip_item;
      MineInfoItemView vipItem = ViewBindings.findChildViewById(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise,
      // even with all six children found.
      return new ActivityMineBinding((FrameLayout) rootView, loginOutBtn, nicknameItem,
          registerItem, toolbar, userIdItem, vipItem);
    }
    // Only reached by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
