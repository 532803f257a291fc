/*
 * Binds layout_all_note_title: a LinearLayout root and a single required TextView found by its ID.
 * inflate produces the views and hands the root to bind, which either returns a binding holding
 * both or throws naming the missing view.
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
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class LayoutAllNoteTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fakeAllNoteTv;

  private LayoutAllNoteTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fakeAllNoteTv) {
    this.rootView = rootView;
    this.fakeAllNoteTv = fakeAllNoteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllNoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload uses a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllNoteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, so the returned view is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_all_note_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllNoteTitleBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fake_all_note_tv;
      TextView fakeAllNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (fakeAllNoteTv == null) {
        // Breaking out skips the return and reaches the throw with id set to fake_all_note_tv,
        // which is the only view this layout can report as missing.
        break missingId;
      }

      // The cast runs after the lookup, so a missing TextView is reported before a wrong root type
      // would cause ClassCastException.
      return new LayoutAllNoteTitleBinding((LinearLayout) rootView, fakeAllNoteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
