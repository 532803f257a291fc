/*
 * Binds the item_recy_note_main layout, whose root is a RelativeLayout, to four TextViews and a
 * LinearLayout found by id. Both inflate overloads call bind after inflation. bind returns only
 * when all five lookups succeed, so code holding an instance can use every public field without a
 * null check. If an id is absent, bind instead throws a NullPointerException whose message names
 * the first one missing.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemRecyNoteMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNoteContent;

  @NonNull
  public final TextView itemNoteDay;

  @NonNull
  public final TextView itemNoteMonth;

  /**
   * Looked up as a LinearLayout, so a view of another type under item_note_r_linear makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout itemNoteRLinear;

  @NonNull
  public final TextView itemNoteTime;

  /**
   * Private; callers go through inflate or bind and never construct directly.
   */
  private ItemRecyNoteMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemNoteContent, @NonNull TextView itemNoteDay,
      @NonNull TextView itemNoteMonth, @NonNull LinearLayout itemNoteRLinear,
      @NonNull TextView itemNoteTime) {
    this.rootView = rootView;
    this.itemNoteContent = itemNoteContent;
    this.itemNoteDay = itemNoteDay;
    this.itemNoteMonth = itemNoteMonth;
    this.itemNoteRLinear = itemNoteRLinear;
    this.itemNoteTime = itemNoteTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyNoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps the returned view the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.item_recy_note_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyNoteMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a layout missing item_note_month, the content and day lookups pass, id is set to
    // R.id.item_note_month, and control jumps past the return to the throw.
    missingId: {
      id = R.id.item_note_content;
      TextView itemNoteContent = rootView.findViewById(id);
      if (itemNoteContent == null) {
        break missingId;
      }

      id = R.id.item_note_day;
      TextView itemNoteDay = rootView.findViewById(id);
      if (itemNoteDay == null) {
        break missingId;
      }

      id = R.id.item_note_month;
      TextView itemNoteMonth = rootView.findViewById(id);
      if (itemNoteMonth == null) {
        break missingId;
      }

      id = R.id.item_note_r_linear;
      LinearLayout itemNoteRLinear = rootView.findViewById(id);
      if (itemNoteRLinear == null) {
        break missingId;
      }

      id = R.id.item_note_time;
      TextView itemNoteTime = rootView.findViewById(id);
      if (itemNoteTime == null) {
        break missingId;
      }

      return new ItemRecyNoteMainBinding((RelativeLayout) rootView, itemNoteContent, itemNoteDay,
          itemNoteMonth, itemNoteRLinear, itemNoteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
