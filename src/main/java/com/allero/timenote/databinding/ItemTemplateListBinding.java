/*
 * Binds the item_template_list layout, whose root is a SwipeRevealLayout holding a content
 * LinearLayout, two TextViews and a trash ImageView. The root is exposed twice: as the private
 * rootView returned by getRoot and as the public swipeLayout field, and both refer to the same
 * object. Callers obtain an instance from inflate or bind and then read the fields directly.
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

public final class ItemTemplateListBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView trashIv;

  private ItemTemplateListBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull ImageView trashIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.trashIv = trashIv;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated without attaching so that bind receives the SwipeRevealLayout
    // itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Because the swipe layout is the root, it is taken by casting rootView rather than by a
      // lookup. The cast runs only after content_layout was found, so a missing content_layout is
      // reported before a wrong root type would surface as ClassCastException.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        // Example: if time_tv is absent, id still holds R.id.time_tv at this break, so the
        // exception names time_tv even though content_layout was found earlier.
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeLayout, so getRoot() and
      // swipeLayout return the same instance.
      return new ItemTemplateListBinding((SwipeRevealLayout) rootView, contentLayout, swipeLayout,
          timeTv, titleTv, trashIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
