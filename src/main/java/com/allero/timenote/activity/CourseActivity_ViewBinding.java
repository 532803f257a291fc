/*
 * Looks up the toolbar and the Markdown preview view under the given root and stores them in
 * CourseActivity's fields; a missing id or a wrong view type makes findRequiredViewAsType throw
 * with the field named.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;

public class CourseActivity_ViewBinding implements Unbinder {
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.markdownPreviewView = Utils.findRequiredViewAsType(source, R.id.markdown, "field 'markdownPreviewView'", MarkdownPreviewView.class);
  }

  @Override
  public void unbind() {

  }
}
