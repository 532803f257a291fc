/*
 * Wraps the activity_test layout, exposing its LinearLayout root and three buttons: test_asr_btn,
 * test_cloud_btn and test_location_weather. Each inflate overload ends in bind. bind looks the
 * buttons up in that order and returns a binding only when all three are found; otherwise it
 * throws naming the first missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button testAsrBtn;

  @NonNull
  public final Button testCloudBtn;

  /**
   * Typed as Button even though its id lacks the _btn suffix of the other two; the layout element
   * must still be a Button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button testLocationWeather;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button testAsrBtn,
      @NonNull Button testCloudBtn, @NonNull Button testLocationWeather) {
    this.rootView = rootView;
    this.testAsrBtn = testAsrBtn;
    this.testCloudBtn = testCloudBtn;
    this.testLocationWeather = testLocationWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below only on request,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.test_asr_btn;
      Button testAsrBtn = rootView.findViewById(id);
      if (testAsrBtn == null) {
        break missingId;
      }

      id = R.id.test_cloud_btn;
      Button testCloudBtn = rootView.findViewById(id);
      if (testCloudBtn == null) {
        break missingId;
      }

      id = R.id.test_location_weather;
      Button testLocationWeather = rootView.findViewById(id);
      if (testLocationWeather == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityTestBinding((LinearLayout) rootView, testAsrBtn, testCloudBtn,
          testLocationWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
