/*
 * Binds the fragment_random_history layout, giving typed access to thirteen child views under a
 * LinearLayout root: text views for title, date, content and word count, several image views, a
 * divider, nested layouts and a DesignToolbar. bind checks the ids one at a time in the order the
 * fields are declared and stops at the first absent one. As a result a binding either holds all
 * thirteen views or is never created. The fields are final and public, so callers read them
 * directly after inflate or bind.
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
import com.allero.timenote.widget.DesignToolbar;

public final class FragmentRandomHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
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

  /**
   * The view under the toolbar id must be a DesignToolbar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView wordCountTv;

  /**
   * Takes the root and the thirteen children in declaration order, and bind passes them in that
   * same order, so adding a view means changing the field, this signature and the call in bind
   * together.
   */
  private FragmentRandomHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardView, @NonNull TextView contentTv, @NonNull TextView dateTv,
      @NonNull View dividerView, @NonNull ImageView moodIv, @NonNull ImageView noteIv,
      @NonNull LinearLayout noteLayout, @NonNull ImageView randomIv,
      @NonNull ConstraintLayout titleConstraintLayout, @NonNull TextView titleTv,
      @NonNull DesignToolbar toolbar, @NonNull ImageView weatherIv, @NonNull TextView wordCountTv) {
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
    this.toolbar = toolbar;
    this.weatherIv = weatherIv;
    this.wordCountTv = wordCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_random_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Lookup order matters only for the error: if card_view and date_tv are both absent, the
      // exception names card_view because it is checked first.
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
      // Typed as View, so any widget class placed under divider_view is accepted.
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

      id = R.id.toolbar;
      // Besides being non-null, the found view must match the DesignToolbar type; a different
      // class under this id fails at this assignment rather than at the null check.
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when all thirteen lookups returned non-null views; the cast needs the layout
      // root to be a LinearLayout.
      return new FragmentRandomHistoryBinding((LinearLayout) rootView, cardView, contentTv, dateTv,
          dividerView, moodIv, noteIv, noteLayout, randomIv, titleConstraintLayout, titleTv, toolbar,
          weatherIv, wordCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
