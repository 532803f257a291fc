/*
 * Holds typed references to the views of the widget layout, whose root is a FrameLayout. The
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and hand the
 * root to bind. bind resolves six children by id and throws a NullPointerException naming the
 * first missing id. Otherwise it returns an immutable instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Same object as the root view, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final FrameLayout bannerWrapper;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final TextView widgetMain;

  @NonNull
  public final ImageView widgetNext;

  @NonNull
  public final TextView widgetSec;

  private WidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner,
      @NonNull FrameLayout bannerWrapper, @NonNull TextView temperatureTv,
      @NonNull ImageView weatherIv, @NonNull TextView weekTv, @NonNull TextView widgetMain,
      @NonNull ImageView widgetNext, @NonNull TextView widgetSec) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerWrapper = bannerWrapper;
    this.temperatureTv = temperatureTv;
    this.weatherIv = weatherIv;
    this.weekTv = weekTv;
    this.widgetMain = widgetMain;
    this.widgetNext = widgetNext;
    this.widgetSec = widgetSec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup first stores its id, so after a break id names the missing view, checked in the
    // order below.
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // No lookup and no null check here: the wrapper is the root itself. The cast throws
      // ClassCastException if rootView is not a FrameLayout.
      FrameLayout bannerWrapper = (FrameLayout) rootView;

      id = R.id.temperature_tv;
      TextView temperatureTv = rootView.findViewById(id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      ImageView weatherIv = rootView.findViewById(id);
      if (weatherIv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = rootView.findViewById(id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.widget_main;
      TextView widgetMain = rootView.findViewById(id);
      if (widgetMain == null) {
        break missingId;
      }

      id = R.id.widget_next;
      ImageView widgetNext = rootView.findViewById(id);
      if (widgetNext == null) {
        break missingId;
      }

      id = R.id.widget_sec;
      TextView widgetSec = rootView.findViewById(id);
      if (widgetSec == null) {
        break missingId;
      }

      return new WidgetBinding((FrameLayout) rootView, banner, bannerWrapper, temperatureTv,
          weatherIv, weekTv, widgetMain, widgetNext, widgetSec);
    }
    // Turns the integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
