/*
 * Assigns AboutActivity's four view fields from the inflated layout, each looked up by id and
 * expected type; findRequiredViewAsType fails, quoting the field name, if a view is missing or has
 * another type.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionDescTv = Utils.findRequiredViewAsType(source, R.id.version_desc_tv, "field 'versionDescTv'", TextView.class);
    target.officalWebTv = Utils.findRequiredViewAsType(source, R.id.offical_web_tv, "field 'officalWebTv'", TextView.class);
    target.checkUpdateTv = Utils.findRequiredViewAsType(source, R.id.check_update_tv, "field 'checkUpdateTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
