/*
 * Binds the fragment_create_card_sub layout: a root LinearLayout with a RecyclerView, three
 * CardCommonPreference views and an EditText, all required. bind is the only path to the
 * constructor; it looks each child up by id, in the same order as the fields, and throws with the
 * resource name of the first one missing. The inflate methods build the tree and then call bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.CardCommonPreference;

public final class FragmentCreateCardSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CardCommonPreference fields share a type and differ only by the id they were found
   * under.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CardCommonPreference reminderPreference;

  @NonNull
  public final CardCommonPreference startTimePreference;

  @NonNull
  public final CardCommonPreference stylePreference;

  @NonNull
  public final EditText titleEt;

  private FragmentCreateCardSubBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull CardCommonPreference reminderPreference,
      @NonNull CardCommonPreference startTimePreference,
      @NonNull CardCommonPreference stylePreference, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.reminderPreference = reminderPreference;
    this.startTimePreference = startTimePreference;
    this.stylePreference = stylePreference;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCardSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the root is added to the
    // parent afterwards, which fails if the parent is null.
    View root = inflater.inflate(R.layout.fragment_create_card_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCardSubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Each preference field is tied to its id, not its position, so reordering the preferences
      // in the layout does not change what each field holds.
      id = R.id.reminder_preference;
      CardCommonPreference reminderPreference = ViewBindings.findChildViewById(rootView, id);
      if (reminderPreference == null) {
        break missingId;
      }

      id = R.id.start_time_preference;
      CardCommonPreference startTimePreference = ViewBindings.findChildViewById(rootView, id);
      if (startTimePreference == null) {
        break missingId;
      }

      id = R.id.style_preference;
      CardCommonPreference stylePreference = ViewBindings.findChildViewById(rootView, id);
      if (stylePreference == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      return new FragmentCreateCardSubBinding((LinearLayout) rootView, recyclerview,
          reminderPreference, startTimePreference, stylePreference, titleEt);
    }
    // id still holds the failed lookup; for example, a layout with no title_et gives a message
    // ending in id/title_et, after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
