/*
 * Binds the item_last_year_header layout: a RelativeLayout root containing a CircleImageView,
 * another RelativeLayout and a title text. inflate builds the tree and calls bind, which resolves
 * civ_point, re and tv_title in that order and stops at the first missing one. A successful bind
 * yields a binding whose fields are all non-null and fixed.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.basework.customui.CircleImageView;
import com.allero.timenote.R;

public final class ItemLastYearHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type comes from the com.allero.basework.customui package. The element with id civ_point
   * must be that type or a subclass, or the implied cast on lookup throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civPoint;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tvTitle;

  private ItemLastYearHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civPoint, @NonNull RelativeLayout re, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civPoint = civPoint;
    this.re = re;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastYearHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastYearHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_last_year_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastYearHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.civ_point;
      CircleImageView civPoint = rootView.findViewById(id);
      if (civPoint == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException.
      return new ItemLastYearHeaderBinding((RelativeLayout) rootView, civPoint, re, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
