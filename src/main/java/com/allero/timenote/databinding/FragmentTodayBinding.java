/*
 * Gives typed, non-null access to the views of the fragment_today layout. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or hands an already
 * inflated root to bind directly. bind looks up each required child by id and either returns a
 * binding holding all of them or throws naming the first one it could not find. Fields cannot
 * change after construction, and the private constructor leaves bind as the only way to create an
 * instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView temptureTv;

  @NonNull
  public final ImageButton weatherIb;

  @NonNull
  public final LinearLayout weatherLayout;

  private FragmentTodayBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityTv,
      @NonNull RecyclerView recycleview, @NonNull TextView temptureTv,
      @NonNull ImageButton weatherIb, @NonNull LinearLayout weatherLayout) {
    this.rootView = rootView;
    this.cityTv = cityTv;
    this.recycleview = recycleview;
    this.temptureTv = temptureTv;
    this.weatherIb = weatherIb;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and the inflater has no
    // parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent is passed only so it can
    // supply layout params, and attaching is done by hand below, so a true flag with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tempture_tv;
      TextView temptureTv = rootView.findViewById(id);
      if (temptureTv == null) {
        break missingId;
      }

      id = R.id.weather_ib;
      ImageButton weatherIb = rootView.findViewById(id);
      if (weatherIb == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTodayBinding((RelativeLayout) rootView, cityTv, recycleview, temptureTv,
          weatherIb, weatherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
