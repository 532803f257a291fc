/*
 * Binds the item_note_v3 row to seventeen final fields under a SwipeRevealLayout root: six
 * ImageViews, five TextViews, two LinearLayouts, a plain View, a FrameLayout, a DividerView and
 * the swipe layout. Both inflate overloads delegate to bind. bind checks sixteen ids in
 * alphabetical field order, reuses the root as swipeLayout, and constructs the holder only when
 * every lookup has returned a view. Otherwise it throws NullPointerException naming the first id
 * not found.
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

import com.allero.swiperevallayout.SwipeRevealLayout;
import com.allero.timenote.R;
import com.allero.timenote.widget.DividerView;

public final class ItemNoteV3Binding implements ViewBinding {
  /**
   * Identical to swipeLayout; kept separately because getRoot must return it.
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

  /**
   * Held as a plain View, so bind accepts any view class under dot_iv and cannot fail with a class
   * mismatch for this field.
   */
  @NonNull
  public final View dotIv;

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
   * A FrameLayout child found by the id root_layout, distinct from the swipe root that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Assigned from the root cast, not from a lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigned from an unchecked generic lookup, so the layout must place a DividerView or a
   * subclass under top_divider, or bind throws ClassCastException.
   */
  @NonNull
  public final DividerView topDivider;

  @NonNull
  public final ImageView trashIv;

  @NonNull
  public final ImageView weatherIv;

  /**
   * Reached only through bind once all sixteen lookups have succeeded, which keeps every field
   * non-null.
   */
  private ItemNoteV3Binding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView categoryIv,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTv,
      @NonNull LinearLayout dateLayout, @NonNull TextView dayTv, @NonNull View dotIv,
      @NonNull TextView hourAndCategoryTv, @NonNull TextView monthTv, @NonNull ImageView moodIv,
      @NonNull ImageView noteIv, @NonNull ImageView restoreIv, @NonNull FrameLayout rootLayout,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView titleTv,
      @NonNull DividerView topDivider, @NonNull ImageView trashIv, @NonNull ImageView weatherIv) {
    this.rootView = rootView;
    this.categoryIv = categoryIv;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dateLayout = dateLayout;
    this.dayTv = dayTv;
    this.dotIv = dotIv;
    this.hourAndCategoryTv = hourAndCategoryTv;
    this.monthTv = monthTv;
    this.moodIv = moodIv;
    this.noteIv = noteIv;
    this.restoreIv = restoreIv;
    this.rootLayout = rootLayout;
    this.swipeLayout = swipeLayout;
    this.titleTv = titleTv;
    this.topDivider = topDivider;
    this.trashIv = trashIv;
    this.weatherIv = weatherIv;
  }

  /**
   * Callers adding the row to a list get the SwipeRevealLayout, not the inner rootLayout.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, inflate returns the new row even when parent is given; parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.item_note_v3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteV3Binding bind(@NonNull View rootView) {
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

      id = R.id.dot_iv;
      View dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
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
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Cast rather than looked up because this view is the root. It runs after root_layout is
      // found and before title_tv is checked, so a wrong root type throws ClassCastException at
      // this point.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_divider;
      DividerView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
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

      // The root is cast again for rootView; it and swipeLayout are the same object.
      return new ItemNoteV3Binding((SwipeRevealLayout) rootView, categoryIv, contentLayout,
          contentTv, dateLayout, dayTv, dotIv, hourAndCategoryTv, monthTv, moodIv, noteIv,
          restoreIv, rootLayout, swipeLayout, titleTv, topDivider, trashIv, weatherIv);
    }
    // For example, if dot_iv is missing, the lookups stop there and the message names dot_iv, even
    // when later ids such as weather_iv are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
