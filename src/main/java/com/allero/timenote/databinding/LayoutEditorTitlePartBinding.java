/*
 * Binds the layout_editor_title_part tree to typed fields: inflate builds the LinearLayout-rooted
 * tree from its resource and hands the root to bind, which resolves five children by id. A binding
 * exists only when every lookup succeeds; otherwise bind throws naming the first id not found.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutEditorTitlePartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTitleLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView moodIv;

  @NonNull
  public final EditText noteTitleEt;

  @NonNull
  public final ImageView weatherIv;

  /**
   * Private, so the only way to get an instance is bind, which guarantees each field is non-null.
   */
  private LayoutEditorTitlePartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTitleLayout, @NonNull TextView dateTv, @NonNull ImageView moodIv,
      @NonNull EditText noteTitleEt, @NonNull ImageView weatherIv) {
    this.rootView = rootView;
    this.addTitleLayout = addTitleLayout;
    this.dateTv = dateTv;
    this.moodIv = moodIv;
    this.noteTitleEt = noteTitleEt;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorTitlePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorTitlePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the inflated root instead of the parent;
    // attaching is done by hand below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_title_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorTitlePartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_title_layout;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches, which is what the null checks rely on.
      LinearLayout addTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTitleLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.mood_iv;
      ImageView moodIv = ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      id = R.id.note_title_et;
      // The declared type must match the view in the layout; a view with this id of another type
      // makes the assignment throw ClassCastException.
      EditText noteTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleEt == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      ImageView weatherIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIv == null) {
        break missingId;
      }

      return new LayoutEditorTitlePartBinding((LinearLayout) rootView, addTitleLayout, dateTv,
          moodIv, noteTitleEt, weatherIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
