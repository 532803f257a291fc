/*
 * Binds the item_note_v2 row to nineteen final fields under a SwipeRevealLayout root: six
 * ImageViews, six TextViews, two LinearLayouts, two plain Views, a ConstraintLayout, a
 * TimelineTagLayout and the swipe layout. Callers go through inflate or bind. bind resolves
 * eighteen children by id in alphabetical field order, takes swipeLayout from the root itself, and
 * only then builds the holder. One missing child aborts the whole bind with a
 * NullPointerException, so a partly filled holder never exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.swiperevallayout.SwipeRevealLayout;
import com.allero.timenote.R;
import com.allero.timenote.business.main.timeline.widget.TimelineTagLayout;

public final class ItemNoteV2Binding implements ViewBinding {
  /**
   * Same object as swipeLayout; getRoot returns this one.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final View fullDivider;

  @NonNull
  public final TextView hourAndCategoryTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ImageView moodIv;

  @NonNull
  public final ImageView noteIv;

  @NonNull
  public final ImageView restoreIv;

  /**
   * A ConstraintLayout found below the SwipeRevealLayout root by the id root_layout. It is not the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Not found by id but taken from the root, so it is the same instance as rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * The lookup's generic return is assigned to this type, so a view under tag_container that is
   * not a TimelineTagLayout makes bind fail with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TimelineTagLayout tagContainer;

  @NonNull
  public final View timeLineDivider;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView trashIv;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView weekTv;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is non-null.
   */
  private ItemNoteV2Binding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView categoryIv,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTv,
      @NonNull LinearLayout dateLayout, @NonNull TextView dayTv, @NonNull View fullDivider,
      @NonNull TextView hourAndCategoryTv, @NonNull TextView monthTv, @NonNull ImageView moodIv,
      @NonNull ImageView noteIv, @NonNull ImageView restoreIv, @NonNull ConstraintLayout rootLayout,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TimelineTagLayout tagContainer,
      @NonNull View timeLineDivider, @NonNull TextView titleTv, @NonNull ImageView trashIv,
      @NonNull ImageView weatherIv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.categoryIv = categoryIv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dateLayout = dateLayout;
    this.dayTv = dayTv;
    this.fullDivider = fullDivider;
    this.hourAndCategoryTv = hourAndCategoryTv;
    this.monthTv = monthTv;
    this.moodIv = moodIv;
    this.noteIv = noteIv;
    this.restoreIv = restoreIv;
    this.rootLayout = rootLayout;
    this.swipeLayout = swipeLayout;
    this.tagContainer = tagContainer;
    this.timeLineDivider = timeLineDivider;
    this.titleTv = titleTv;
    this.trashIv = trashIv;
    this.weatherIv = weatherIv;
    this.weekTv = weekTv;
  }

  /**
   * Returns the swipe container itself, so a caller adding the row to a parent gets the
   * SwipeRevealLayout, not rootLayout.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Attaching by hand afterwards keeps root as the inflated
    // row instead of the parent.
    View root = inflater.inflate(R.layout.item_note_v2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the label is left at the first missing one.
    int id;
    missingId: {
      id = R.id.category_iv;
      ImageView categoryIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryIv == null) {
        break missingId;
      }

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

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.full_divider;
      View fullDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullDivider == null) {
        break missingId;
      }

      id = R.id.hour_and_category_tv;
      TextView hourAndCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (hourAndCategoryTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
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

      id = R.id.restore_iv;
      ImageView restoreIv = ViewBindings.findChildViewById(rootView, id);
      if (restoreIv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The swipe layout is the root, not a child, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, after root_layout is found and before
      // tag_container is checked.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tag_container;
      TimelineTagLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.time_line_divider;
      View timeLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeLineDivider == null) {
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

      id = R.id.weather_iv;
      ImageView weatherIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; this argument and swipeLayout refer
      // to the same object.
      return new ItemNoteV2Binding((SwipeRevealLayout) rootView, categoryIv, contentLayout,
          contentTv, dateLayout, dayTv, fullDivider, hourAndCategoryTv, monthTv, moodIv, noteIv,
          restoreIv, rootLayout, swipeLayout, tagContainer, timeLineDivider, titleTv, trashIv,
          weatherIv, weekTv);
    }
    // For example, if tag_container and week_tv are both absent, id holds tag_container when the
    // jump happens. The message names tag_container, and week_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
