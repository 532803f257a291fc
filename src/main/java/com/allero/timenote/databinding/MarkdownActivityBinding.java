/*
 * Wraps the markdown_activity layout, a FrameLayout screen with title and body editors, a markdown
 * preview view, two TabContanerView bars, location, weather and mood controls, a progress bar, a
 * scroll container and a floating action button. bind resolves seventeen children by id in a fixed
 * order and takes one more field directly from the root. It builds the binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id. The
 * inflate overloads inflate without attaching, optionally add the root to parent, and then call
 * bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;
import com.allero.timenote.wiget.TabContanerView;

public final class MarkdownActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout editRelayout;

  @NonNull
  public final RelativeLayout linearW;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final EditText markdownEt;

  @NonNull
  public final MarkdownPreviewView markdownPreview;

  /**
   * This field is filled from the root view itself rather than by id, so it always refers to the
   * same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout markdowneditor;

  @NonNull
  public final ImageButton moodIv;

  @NonNull
  public final TextView noteCountTv;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TabContanerView tabIconView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TabContanerView toolMenu;

  @NonNull
  public final FloatingActionButton voiceBtn;

  @NonNull
  public final ImageButton weatherIv;

  private MarkdownActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView addressTv,
      @NonNull LinearLayout editRelayout, @NonNull RelativeLayout linearW,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView locationIv,
      @NonNull LinearLayout locationLayout, @NonNull EditText markdownEt,
      @NonNull MarkdownPreviewView markdownPreview, @NonNull FrameLayout markdowneditor,
      @NonNull ImageButton moodIv, @NonNull TextView noteCountTv, @NonNull NestedScrollView scroll,
      @NonNull TabContanerView tabIconView, @NonNull TextView timeTv, @NonNull EditText titleEt,
      @NonNull TabContanerView toolMenu, @NonNull FloatingActionButton voiceBtn,
      @NonNull ImageButton weatherIv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.editRelayout = editRelayout;
    this.linearW = linearW;
    this.loadingProgress = loadingProgress;
    this.locationIv = locationIv;
    this.locationLayout = locationLayout;
    this.markdownEt = markdownEt;
    this.markdownPreview = markdownPreview;
    this.markdowneditor = markdowneditor;
    this.moodIv = moodIv;
    this.noteCountTv = noteCountTv;
    this.scroll = scroll;
    this.tabIconView = tabIconView;
    this.timeTv = timeTv;
    this.titleEt = titleEt;
    this.toolMenu = toolMenu;
    this.voiceBtn = voiceBtn;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkdownActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkdownActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's FrameLayout. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.markdown_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, if both location_iv
      // and scroll are absent, only location_iv is reported.
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.editRelayout;
      LinearLayout editRelayout = rootView.findViewById(id);
      if (editRelayout == null) {
        break missingId;
      }

      id = R.id.linear_w;
      RelativeLayout linearW = rootView.findViewById(id);
      if (linearW == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.markdownEt;
      EditText markdownEt = rootView.findViewById(id);
      if (markdownEt == null) {
        break missingId;
      }

      id = R.id.markdownPreview;
      // A view with this id that is not a MarkdownPreviewView throws ClassCastException here, not
      // the missing-view error.
      MarkdownPreviewView markdownPreview = rootView.findViewById(id);
      if (markdownPreview == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. If the root is not a FrameLayout, this
      // cast throws ClassCastException before the remaining nine lookups run.
      FrameLayout markdowneditor = (FrameLayout) rootView;

      id = R.id.mood_iv;
      ImageButton moodIv = rootView.findViewById(id);
      if (moodIv == null) {
        break missingId;
      }

      id = R.id.note_count_tv;
      TextView noteCountTv = rootView.findViewById(id);
      if (noteCountTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tabIconView;
      // tabIconView and toolMenu share the TabContanerView type, so each is told apart only by its
      // id.
      TabContanerView tabIconView = rootView.findViewById(id);
      if (tabIconView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.tool_menu;
      TabContanerView toolMenu = rootView.findViewById(id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      FloatingActionButton voiceBtn = rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      ImageButton weatherIv = rootView.findViewById(id);
      if (weatherIv == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Same-typed neighbors such as the two
      // EditText, three TextView, two ImageButton and two TabContanerView views would still
      // compile if swapped, but would bind the wrong widgets.
      return new MarkdownActivityBinding((FrameLayout) rootView, addressTv, editRelayout, linearW,
          loadingProgress, locationIv, locationLayout, markdownEt, markdownPreview, markdowneditor,
          moodIv, noteCountTv, scroll, tabIconView, timeTv, titleEt, toolMenu, voiceBtn, weatherIv);
    }
    // id holds the value of the lookup that failed, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
