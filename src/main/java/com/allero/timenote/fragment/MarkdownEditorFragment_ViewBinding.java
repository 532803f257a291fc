/*
 * Binds the views of MarkdownEditorFragment's layout to its fields using ButterKnife. The
 * constructor looks each id up in the source view, checks its type and assigns it, and unbind sets
 * all those fields back to null. findRequiredViewAsType throws an exception naming the field when
 * an id is missing or has another type, so the view passed as source has to contain all thirteen
 * views.
 */
package com.allero.timenote.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;
import com.allero.timenote.wiget.TabContanerView;

public class MarkdownEditorFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields, and null once unbound.
   */
  private MarkdownEditorFragment target;

  public MarkdownEditorFragment_ViewBinding(MarkdownEditorFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when a lookup fails.
    target.titleRelayout = Utils.findRequiredViewAsType(source, R.id.titleRelayout, "field 'titleRelayout'", RelativeLayout.class);
    target.editRelayout = Utils.findRequiredViewAsType(source, R.id.editRelayout, "field 'editRelayout'", RelativeLayout.class);
    target.markdownPreview = Utils.findRequiredViewAsType(source, R.id.markdownPreview, "field 'markdownPreview'", MarkdownPreviewView.class);
    target.markdowneditor = Utils.findRequiredViewAsType(source, R.id.markdowneditor, "field 'markdowneditor'", CoordinatorLayout.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", ImageView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.contentIv, "field 'contentIv'", ImageView.class);
    target.markdownEt = Utils.findRequiredViewAsType(source, R.id.markdownEt, "field 'markdownEt'", EditText.class);
    target.tabIconView = Utils.findRequiredViewAsType(source, R.id.tabIconView, "field 'tabIconView'", TabContanerView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainAppBarLayout1 = Utils.findRequiredViewAsType(source, R.id.mainAppBarLayout1, "field 'mainAppBarLayout1'", AppBarLayout.class);
    // The ids voice_btn and weather_iv use underscores while the fields are camel case, so
    // renaming either side means updating these lines.
    target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'voiceBtn'", FloatingActionButton.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weatherIv'", ImageButton.class);
  }

  /**
   * Clears every bound view field on the fragment. Calling it again does nothing.
   */
  @Override
  public void unbind() {
    MarkdownEditorFragment target = this.target;
    if (target == null) return;
    // Nulling the reference before clearing the fields is what lets the early return above catch a
    // repeated call.
    this.target = null;

    target.titleRelayout = null;
    target.editRelayout = null;
    target.markdownPreview = null;
    target.markdowneditor = null;
    target.titleIv = null;
    target.contentIv = null;
    target.markdownEt = null;
    target.tabIconView = null;
    target.titleEt = null;
    target.toolbar = null;
    target.mainAppBarLayout1 = null;
    target.voiceBtn = null;
    target.weatherIv = null;
  }
}
