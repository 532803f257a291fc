/*
 * Binds the history-today page item, a FrameLayout root holding twelve required child views: a
 * toolbar, a tag layout, a LinearLayout, five TextViews and four ImageViews. Both inflate
 * overloads go through bind, which looks up the children one by one and throws a
 * NullPointerException with the first absent id. Callers can therefore read every public field
 * without null checks.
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
import com.allero.timenote.business.main.timeline.widget.TimelineTagLayout;
import com.allero.timenote.widget.DesignToolbar;

public final class PageitemHistoryTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView encourageTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final ImageView moodIv;

  @NonNull
  public final ImageView noteIv;

  @NonNull
  public final TextView seeMoreTv;

  @NonNull
  public final TimelineTagLayout tagContainer;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final ImageView weatherIv;

  /**
   * Private; bind is the only caller and passes the twelve views positionally in field order. Any
   * new view must be added to the field list, this signature and bind together.
   */
  private PageitemHistoryTodayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTv, @NonNull ImageView coverIv,
      @NonNull TextView dateTv, @NonNull TextView encourageTv, @NonNull TextView itemTitleTv,
      @NonNull ImageView moodIv, @NonNull ImageView noteIv, @NonNull TextView seeMoreTv,
      @NonNull TimelineTagLayout tagContainer, @NonNull DesignToolbar toolbar,
      @NonNull ImageView weatherIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.coverIv = coverIv;
    this.dateTv = dateTv;
    this.encourageTv = encourageTv;
    this.itemTitleTv = itemTitleTv;
    this.moodIv = moodIv;
    this.noteIv = noteIv;
    this.seeMoreTv = seeMoreTv;
    this.tagContainer = tagContainer;
    this.toolbar = toolbar;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageitemHistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageitemHistoryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only supplies layout params. The
    // addView below then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pageitem_history_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageitemHistoryTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first null. Example: if content_layout is present
    // and content_tv is missing, id still holds R.id.content_tv at the break. The message then
    // names content_tv, and the ten views after it are never looked up.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.encourage_tv;
      TextView encourageTv = ViewBindings.findChildViewById(rootView, id);
      if (encourageTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.mood_iv;
      ImageView moodIv = ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      id = R.id.note_iv;
      ImageView noteIv = ViewBindings.findChildViewById(rootView, id);
      if (noteIv == null) {
        break missingId;
      }

      id = R.id.see_more_tv;
      TextView seeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTv == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TimelineTagLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      ImageView weatherIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIv == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root element to be a FrameLayout; a different root
      // throws ClassCastException before any binding exists.
      return new PageitemHistoryTodayBinding((FrameLayout) rootView, contentLayout, contentTv,
          coverIv, dateTv, encourageTv, itemTitleTv, moodIv, noteIv, seeMoreTv, tagContainer,
          toolbar, weatherIv);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
