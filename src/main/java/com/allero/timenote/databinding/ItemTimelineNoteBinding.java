/*
 * Holds typed references to the views of the item_timeline_note layout, whose root is a
 * SwipeRevealLayout. inflate inflates that layout and passes the root to bind, and bind can also
 * be called on a root that has already been inflated. bind resolves each child by id, in field
 * order, and throws with the name of the first id it cannot find. The swipe layout is not looked
 * up by id: it is the root itself, so the same view is stored in both rootView and swipeLayout.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.swiperevallayout.SwipeRevealLayout;
import com.allero.timenote.R;

public final class ItemTimelineNoteBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the received view to SwipeRevealLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView moodIv;

  @NonNull
  public final ImageView noteIv;

  @NonNull
  public final ImageView restoreIv;

  /**
   * The same object as rootView, not a separate child; bind fills it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView trashIv;

  @NonNull
  public final ImageView weatherIv;

  /**
   * Private, so every instance comes from bind, after all looked-up children have been checked for
   * null.
   */
  private ItemTimelineNoteBinding(@NonNull SwipeRevealLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView categoryIv, @NonNull TextView contentTv, @NonNull TextView dateTv,
      @NonNull View dividerView, @NonNull ImageView moodIv, @NonNull ImageView noteIv,
      @NonNull ImageView restoreIv, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull ConstraintLayout titleConstraintLayout, @NonNull TextView titleTv,
      @NonNull ImageView trashIv, @NonNull ImageView weatherIv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryIv = categoryIv;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.dividerView = dividerView;
    this.moodIv = moodIv;
    this.noteIv = noteIv;
    this.restoreIv = restoreIv;
    this.swipeLayout = swipeLayout;
    this.titleConstraintLayout = titleConstraintLayout;
    this.titleTv = titleTv;
    this.trashIv = trashIv;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing the returned
    // root, for example into a list row container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new root; when attachToParent is true the root is added by hand so that bind still
    // receives the root.
    View root = inflater.inflate(R.layout.item_timeline_note, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing view's id, which is used to build the
    // error after the block; for example, if restore_iv is absent, the lookups of card_view
    // through note_iv succeed and id ends as R.id.restore_iv.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.category_iv;
      ImageView categoryIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      // There is no null check here because the root itself is the swipe layout. The cast runs
      // before the remaining lookups, so a root of the wrong type throws ClassCastException even
      // if the later ids are also missing.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.title_constraint_layout;
      ConstraintLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraintLayout == null) {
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

      // Reached only after all twelve id lookups have succeeded; the root is passed twice, as
      // rootView and as swipeLayout.
      return new ItemTimelineNoteBinding((SwipeRevealLayout) rootView, cardView, categoryIv,
          contentTv, dateTv, dividerView, moodIv, noteIv, restoreIv, swipeLayout,
          titleConstraintLayout, titleTv, trashIv, weatherIv);
    }
    // Converts the leftover id into its full resource name, of the form package:id/restore_iv, so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
