/*
 * Binds the markdown_editor_fragment layout into one object with sixteen public view fields: text
 * fields, a preview, a toolbar, a tab view, buttons, image views and a progress bar, one of which
 * is the CoordinatorLayout root itself. Callers either inflate the layout, which always ends in
 * bind, or pass an existing tree to bind. bind looks up the views one by one and throws if any
 * required id is absent, so a returned binding never holds a null field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;
import com.allero.timenote.wiget.TabContanerView;

public final class MarkdownEditorFragmentBinding {
  /**
   * Root of the tree, returned by getRoot(). The same object is also exposed as markdowneditor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final RelativeLayout editRelayout;

  @NonNull
  public final LinearLayout linearW;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppBarLayout mainAppBarLayout1;

  @NonNull
  public final EditText markdownEt;

  @NonNull
  public final MarkdownPreviewView markdownPreview;

  @NonNull
  public final CoordinatorLayout markdowneditor;

  @NonNull
  public final TabContanerView tabIconView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final RelativeLayout titleRelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton voiceBtn;

  @NonNull
  public final ImageButton weatherIv;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * against null.
   */
  private MarkdownEditorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView contentIv, @NonNull RelativeLayout editRelayout,
      @NonNull LinearLayout linearW, @NonNull ProgressBar loadingProgress,
      @NonNull AppBarLayout mainAppBarLayout1, @NonNull EditText markdownEt,
      @NonNull MarkdownPreviewView markdownPreview, @NonNull CoordinatorLayout markdowneditor,
      @NonNull TabContanerView tabIconView, @NonNull TextView timeTv, @NonNull EditText titleEt,
      @NonNull ImageView titleIv, @NonNull RelativeLayout titleRelayout, @NonNull Toolbar toolbar,
      @NonNull FloatingActionButton voiceBtn, @NonNull ImageButton weatherIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.editRelayout = editRelayout;
    this.linearW = linearW;
    this.loadingProgress = loadingProgress;
    this.mainAppBarLayout1 = mainAppBarLayout1;
    this.markdownEt = markdownEt;
    this.markdownPreview = markdownPreview;
    this.markdowneditor = markdowneditor;
    this.tabIconView = tabIconView;
    this.timeTv = timeTv;
    this.titleEt = titleEt;
    this.titleIv = titleIv;
    this.titleRelayout = titleRelayout;
    this.toolbar = toolbar;
    this.voiceBtn = voiceBtn;
    this.weatherIv = weatherIv;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, so the caller supplies them when it adds the view.
   */
  @NonNull
  public static MarkdownEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkdownEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens afterwards through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.markdown_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownEditorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentIv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.editRelayout;
      RelativeLayout editRelayout = rootView.findViewById(id);
      if (editRelayout == null) {
        break missingId;
      }

      id = R.id.linear_w;
      LinearLayout linearW = rootView.findViewById(id);
      if (linearW == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mainAppBarLayout1;
      AppBarLayout mainAppBarLayout1 = rootView.findViewById(id);
      if (mainAppBarLayout1 == null) {
        break missingId;
      }

      id = R.id.markdownEt;
      EditText markdownEt = rootView.findViewById(id);
      if (markdownEt == null) {
        break missingId;
      }

      id = R.id.markdownPreview;
      MarkdownPreviewView markdownPreview = rootView.findViewById(id);
      if (markdownPreview == null) {
        break missingId;
      }

      // The root is used directly with no lookup. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      CoordinatorLayout markdowneditor = (CoordinatorLayout) rootView;

      id = R.id.tabIconView;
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

      id = R.id.titleIv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.titleRelayout;
      RelativeLayout titleRelayout = rootView.findViewById(id);
      if (titleRelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // The root is cast a second time for the rootView field, so rootView and markdowneditor
      // refer to the same object.
      return new MarkdownEditorFragmentBinding((CoordinatorLayout) rootView, contentIv, editRelayout,
          linearW, loadingProgress, mainAppBarLayout1, markdownEt, markdownPreview, markdowneditor,
          tabIconView, timeTv, titleEt, titleIv, titleRelayout, toolbar, voiceBtn, weatherIv);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the exact
    // layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
