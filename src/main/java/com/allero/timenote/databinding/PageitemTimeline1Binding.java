/*
 * Binds the first timeline page item: a FrameLayout root with a toolbar, an ImageView, a
 * LinearLayout and four TextViews. inflate always ends in bind, which resolves the seven children
 * in a fixed order and throws a NullPointerException with the first id it cannot find. A binding
 * that is returned therefore holds seven non-null views.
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
import com.allero.timenote.widget.DesignToolbar;

public final class PageitemTimeline1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView encourageTv;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final TextView weekTv;

  /**
   * Only bind calls this, passing views positionally. Three adjacent TextView parameters (dateTv,
   * dayTv, encourageTv) mean a misordered argument would still compile and bind the wrong view.
   */
  private PageitemTimeline1Binding(@NonNull FrameLayout rootView, @NonNull ImageView coverIv,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateTv, @NonNull TextView dayTv,
      @NonNull TextView encourageTv, @NonNull DesignToolbar toolbar, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.dayTv = dayTv;
    this.encourageTv = encourageTv;
    this.toolbar = toolbar;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageitemTimeline1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageitemTimeline1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent's layout params. Attaching
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pageitem_timeline1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageitemTimeline1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Example: if date_tv and week_tv are both absent, the block breaks at date_tv and only that
    // name reaches the message.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.encourage_tv;
      TextView encourageTv = ViewBindings.findChildViewById(rootView, id);
      if (encourageTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root element throws ClassCastException.
      return new PageitemTimeline1Binding((FrameLayout) rootView, coverIv, dateLayout, dateTv,
          dayTv, encourageTv, toolbar, weekTv);
    }
    // The resource name is looked up only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
