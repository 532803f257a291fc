/*
 * Holds typed references to the views of the activity_random_history layout, whose root is a
 * LinearLayout. Callers get an instance either from inflate, which inflates the layout and hands
 * the root to bind, or by calling bind directly on a root that is already inflated. bind looks up
 * each required child by id and either builds the binding or throws with the name of the first id
 * it could not find. Every reference is final and set once in the private constructor, so an
 * instance exists only once all its views have been found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class ActivityRandomHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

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
  public final LinearLayout noteLayout;

  @NonNull
  public final ImageView randomIv;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView wordCountTv;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ActivityRandomHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView,
      @NonNull TextView contentTv, @NonNull TextView dateTv, @NonNull View dividerView,
      @NonNull ImageView moodIv, @NonNull ImageView noteIv, @NonNull LinearLayout noteLayout,
      @NonNull ImageView randomIv, @NonNull ConstraintLayout titleConstraintLayout,
      @NonNull TextView titleTv, @NonNull ImageView weatherIv, @NonNull TextView wordCountTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.dividerView = dividerView;
    this.moodIv = moodIv;
    this.noteIv = noteIv;
    this.noteLayout = noteLayout;
    this.randomIv = randomIv;
    this.titleConstraintLayout = titleConstraintLayout;
    this.titleTv = titleTv;
    this.weatherIv = weatherIv;
    this.wordCountTv = wordCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is not in any view hierarchy until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the new root when it attaches; adding the root by hand below
    // keeps a reference to the root for bind.
    View root = inflater.inflate(R.layout.activity_random_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. The lookups run in field order, so only the first missing view is reported; for
    // example, if card_view is found but content_tv is not, id holds R.id.content_tv when the
    // block exits.
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.note_layout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.random_iv;
      ImageView randomIv = ViewBindings.findChildViewById(rootView, id);
      if (randomIv == null) {
        break missingId;
      }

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

      id = R.id.weather_iv;
      ImageView weatherIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIv == null) {
        break missingId;
      }

      id = R.id.word_count_tv;
      TextView wordCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCountTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views.
      return new ActivityRandomHistoryBinding((LinearLayout) rootView, cardView, contentTv, dateTv,
          dividerView, moodIv, noteIv, noteLayout, randomIv, titleConstraintLayout, titleTv,
          weatherIv, wordCountTv);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/content_tv in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens when the binding is created, so a layout that drops or renames one of
    // these ids breaks at bind time rather than later, when a view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
