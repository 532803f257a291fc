/*
 * Wraps the item_today layout, a LinearLayout root that holds a content text, a title container
 * and a title text. bind finds the three children by id in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout titleLlayout;

  @NonNull
  public final TextView titleTv;

  private ItemTodayBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull LinearLayout titleLlayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleLlayout = titleLlayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing id is reported. For example, if both
      // title_llayout and title_tv are absent, the error names title_llayout.
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_llayout;
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout titleLlayout = rootView.findViewById(id);
      if (titleLlayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type fails only once every
      // child was found.
      return new ItemTodayBinding((LinearLayout) rootView, contentTv, titleLlayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
