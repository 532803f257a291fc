/*
 * Binds the activity_share layout to typed fields covering its card, markdown preview, date and
 * week text, mood and weather images, scroll view, title area, bottom share view and toolbar.
 * inflate builds the tree from the layout resource. bind looks up all fourteen children by id
 * below the FrameLayout root and passes them to the private constructor. Callers set getRoot as
 * the content and fill the shared note's views through the public fields. Any missing view makes
 * bind throw, so a returned binding always has all fourteen references.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.markdown.MarkdownPreviewView;
import com.allero.timenote.R;
import com.allero.timenote.business.editor.fragment.ShareToBottomView;
import com.allero.timenote.widget.DesignToolbar;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * The layout's top view is a FrameLayout. The NestedScrollView in nestedScrollview is a
   * descendant found by id, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This field's type is MarkdownPreviewView, so the markdown view's own API is available on it
   * directly without a cast.
   */
  @NonNull
  public final MarkdownPreviewView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final FrameLayout dividerView;

  @NonNull
  public final ImageView moodIv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView noteTitleTv;

  @NonNull
  public final ShareToBottomView shareBottomView;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView weekTv;

  /**
   * The constructor receives the fourteen views in bind's lookup order. It is private and is
   * reached only from bind.
   */
  private ActivityShareBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull MarkdownPreviewView contentTv, @NonNull TextView dateTv, @NonNull TextView dayTv,
      @NonNull FrameLayout dividerView, @NonNull ImageView moodIv,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView noteTitleTv,
      @NonNull ShareToBottomView shareBottomView,
      @NonNull ConstraintLayout titleConstraintLayout, @NonNull DesignToolbar toolbar,
      @NonNull ImageView weatherIv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.dayTv = dayTv;
    this.dividerView = dividerView;
    this.moodIv = moodIv;
    this.nestedScrollview = nestedScrollview;
    this.noteTitleTv = noteTitleTv;
    this.shareBottomView = shareBottomView;
    this.titleConstraintLayout = titleConstraintLayout;
    this.toolbar = toolbar;
    this.weatherIv = weatherIv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only influences the root's layout params.
    // Attaching is done manually just below, and it fails if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The fourteen lookups run in order and stop at the first view not found. For example, if
    // mood_iv is missing, the five views before it were found, the eight after it are never
    // searched, and the message names mood_iv.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_tv;
      MarkdownPreviewView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      id = R.id.divider_view;
      FrameLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.mood_iv;
      ImageView moodIv = ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.note_title_tv;
      TextView noteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleTv == null) {
        break missingId;
      }

      id = R.id.share_bottom_view;
      ShareToBottomView shareBottomView = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomView == null) {
        break missingId;
      }

      id = R.id.title_constraint_layout;
      ConstraintLayout titleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraintLayout == null) {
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

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Runs only after all fourteen views are located. The root must be a FrameLayout, or the
      // cast throws ClassCastException.
      return new ActivityShareBinding((FrameLayout) rootView, cardView, contentTv, dateTv, dayTv,
          dividerView, moodIv, nestedScrollview, noteTitleTv, shareBottomView, titleConstraintLayout,
          toolbar, weatherIv, weekTv);
    }
    // id still holds the failed lookup's id, so this gives that view's resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
