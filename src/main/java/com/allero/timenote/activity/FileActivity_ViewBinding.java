/*
 * Assigns FileActivity's path bar, list and toolbar fields by looking each one up in the source
 * view by its layout id.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;
import com.allero.timenote.wiget.FilePathBar;

public class FileActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of another type fails with an error naming the field.
   */
  public FileActivity_ViewBinding(FileActivity target, View source) {
    target.filePathBar = Utils.findRequiredViewAsType(source, R.id.file_path_bar, "field 'filePathBar'", FilePathBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Does nothing, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
