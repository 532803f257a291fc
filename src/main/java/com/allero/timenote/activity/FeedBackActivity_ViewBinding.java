/*
 * Fills FeedBackActivity's six view fields from a source view, with one lookup per layout id.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.allero.timenote.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an error naming the field if the id is missing from source or the view
   * is of another type, so every id here must exist in the bound layout.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.senderEt = Utils.findRequiredViewAsType(source, R.id.sender_et, "field 'senderEt'", TextInputEditText.class);
    target.topicTv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topicTv'", TextView.class);
    target.topicEt = Utils.findRequiredViewAsType(source, R.id.topic_et, "field 'topicEt'", EditText.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
  }

  /**
   * Releases nothing: the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
