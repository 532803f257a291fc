/*
 * Finds the web view and toolbar in the given root and assigns them to the activity; a missing id
 * or a wrong type throws during construction.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
