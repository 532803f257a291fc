/*
 * Binds R.layout.activity_note_word, a RelativeLayout root with twenty-one required child views.
 * These include text views, edit texts, images, nested layouts, two kinds of scroll view, a
 * VerticalSeekbar, a TabContanerView and a FloatingActionButton. Both inflate overloads route
 * through bind, which resolves each view by id in a fixed order and stops at the first one absent.
 * The returned binding exposes every view as a final non-null field. markdowneditor is the root
 * itself, not a child.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.wiget.TabContanerView;
import com.allero.timenote.wiget.VerticalSeekbar;

public final class ActivityNoteWordBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backF;

  @NonNull
  public final LinearLayout editRelayout;

  @NonNull
  public final ScrollView imgScroll;

  @NonNull
  public final RelativeLayout linearW;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout mainRela;

  @NonNull
  public final EditText markdownEt;

  /**
   * Not a child view: bind assigns the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout markdowneditor;

  @NonNull
  public final TextView noteCountTv;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * VerticalSeekbar and TabContanerView come from the app's own wiget package. Their casts in bind
   * require the layout to declare exactly those types or a subclass at these ids.
   */
  @NonNull
  public final VerticalSeekbar seekbar;

  /**
   * Typed as a plain View, so bind accepts whatever view carries the status_bar id without a cast.
   */
  @NonNull
  public final View statusBar;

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

  private ActivityNoteWordBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView back, @NonNull ImageView backF, @NonNull LinearLayout editRelayout,
      @NonNull ScrollView imgScroll, @NonNull RelativeLayout linearW,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView locationIv,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout mainRela,
      @NonNull EditText markdownEt, @NonNull RelativeLayout markdowneditor,
      @NonNull TextView noteCountTv, @NonNull RelativeLayout rela, @NonNull NestedScrollView scroll,
      @NonNull VerticalSeekbar seekbar, @NonNull View statusBar, @NonNull TextView timeTv,
      @NonNull EditText titleEt, @NonNull TabContanerView toolMenu,
      @NonNull FloatingActionButton voiceBtn, @NonNull ImageButton weatherIv) {
    // All twenty-three fields are final and assigned once, so a binding never changes which views
    // it refers to.
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.back = back;
    this.backF = backF;
    this.editRelayout = editRelayout;
    this.imgScroll = imgScroll;
    this.linearW = linearW;
    this.loadingProgress = loadingProgress;
    this.locationIv = locationIv;
    this.locationLayout = locationLayout;
    this.mainRela = mainRela;
    this.markdownEt = markdownEt;
    this.markdowneditor = markdowneditor;
    this.noteCountTv = noteCountTv;
    this.rela = rela;
    this.scroll = scroll;
    this.seekbar = seekbar;
    this.statusBar = statusBar;
    this.timeTv = timeTv;
    this.titleEt = titleEt;
    this.toolMenu = toolMenu;
    this.voiceBtn = voiceBtn;
    this.weatherIv = weatherIv;
  }

  /**
   * Returns the same RelativeLayout that markdowneditor holds.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_note_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters. After any break, id still holds
    // the failing lookup, and the views after it are never searched.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = (TextView) rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_f;
      ImageView backF = (ImageView) rootView.findViewById(id);
      if (backF == null) {
        break missingId;
      }

      id = R.id.editRelayout;
      LinearLayout editRelayout = (LinearLayout) rootView.findViewById(id);
      if (editRelayout == null) {
        break missingId;
      }

      id = R.id.img_scroll;
      // Each cast assumes the declared type. If the view with this id were, say, a
      // HorizontalScrollView, the cast would throw ClassCastException rather than reach the
      // missing-view error.
      ScrollView imgScroll = (ScrollView) rootView.findViewById(id);
      if (imgScroll == null) {
        break missingId;
      }

      id = R.id.linear_w;
      RelativeLayout linearW = (RelativeLayout) rootView.findViewById(id);
      if (linearW == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = (ImageView) rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = (LinearLayout) rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.main_rela;
      LinearLayout mainRela = (LinearLayout) rootView.findViewById(id);
      if (mainRela == null) {
        break missingId;
      }

      id = R.id.markdownEt;
      EditText markdownEt = (EditText) rootView.findViewById(id);
      if (markdownEt == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused. id keeps markdownEt's value until the
      // next assignment, which is harmless because nothing can break in between.
      RelativeLayout markdowneditor = (RelativeLayout) rootView;

      id = R.id.note_count_tv;
      TextView noteCountTv = (TextView) rootView.findViewById(id);
      if (noteCountTv == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = (RelativeLayout) rootView.findViewById(id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.scroll;
      // NestedScrollView is a different class from the ScrollView used for imgScroll. A layout
      // that declares one where the other is expected fails this cast.
      NestedScrollView scroll = (NestedScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seekbar;
      VerticalSeekbar seekbar = (VerticalSeekbar) rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = (EditText) rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.tool_menu;
      TabContanerView toolMenu = (TabContanerView) rootView.findViewById(id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      FloatingActionButton voiceBtn = (FloatingActionButton) rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      ImageButton weatherIv = (ImageButton) rootView.findViewById(id);
      if (weatherIv == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type, such as the three ImageViews back,
      // backF and locationIv. A swapped pair would still compile but bind the wrong views.
      return new ActivityNoteWordBinding((RelativeLayout) rootView, addressTv, back, backF,
          editRelayout, imgScroll, linearW, loadingProgress, locationIv, locationLayout, mainRela,
          markdownEt, markdowneditor, noteCountTv, rela, scroll, seekbar, statusBar, timeTv, titleEt,
          toolMenu, voiceBtn, weatherIv);
    }
    // Reached only by a break. For example, if titleEt is absent, every view before it was found,
    // id equals R.id.titleEt, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
