/*
 * Binds the activity's toolbar field to the required toolbar view found in the source view; unbind
 * has nothing to release.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class WebDavCloudActivity_ViewBinding implements Unbinder {
  public WebDavCloudActivity_ViewBinding(WebDavCloudActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
