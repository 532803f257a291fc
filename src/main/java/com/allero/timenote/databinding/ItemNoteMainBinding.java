/*
 * Binds the item_note_main layout, a CardView root with a MaterialCheckBox, three TextViews and an
 * AppCompatImageButton. inflate creates the tree and defers to bind. bind looks up checked,
 * content_tv, time_tv, title_tv and weather_iv in that order and constructs the holder only when
 * all five are present. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.allero.timenote.R;

public final class ItemNoteMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCheckBox checked;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as AppCompatImageButton, so the view with this id must be that type or a subclass, or
   * the assignment in bind fails at runtime.
   */
  @NonNull
  public final AppCompatImageButton weatherIv;

  private ItemNoteMainBinding(@NonNull CardView rootView, @NonNull MaterialCheckBox checked,
      @NonNull TextView contentTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull AppCompatImageButton weatherIv) {
    this.rootView = rootView;
    this.checked = checked;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.weatherIv = weatherIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which also forces attachToParent to false since there is
    // nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, a layout lacking only time_tv passes the first two lookups and breaks with id
    // equal to R.id.time_tv.
    missingId: {
      id = R.id.checked;
      MaterialCheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      AppCompatImageButton weatherIv = rootView.findViewById(id);
      if (weatherIv == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root's own type.
      return new ItemNoteMainBinding((CardView) rootView, checked, contentTv, timeTv, titleTv,
          weatherIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
