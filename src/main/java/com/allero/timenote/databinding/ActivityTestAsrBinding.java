/*
 * Wraps the activity_test_asr layout, exposing its LinearLayout root, three buttons (end_asr_btn,
 * init_asr_btn, start_asr_btn) and a result TextView. The inflate overloads build the tree and
 * call bind. bind resolves the four ids in the order end, init, result, start, and throws naming
 * the first one it cannot find.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ActivityTestAsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button endAsrBtn;

  @NonNull
  public final Button initAsrBtn;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final Button startAsrBtn;

  private ActivityTestAsrBinding(@NonNull LinearLayout rootView, @NonNull Button endAsrBtn,
      @NonNull Button initAsrBtn, @NonNull TextView resultTv, @NonNull Button startAsrBtn) {
    this.rootView = rootView;
    this.endAsrBtn = endAsrBtn;
    this.initAsrBtn = initAsrBtn;
    this.resultTv = resultTv;
    this.startAsrBtn = startAsrBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAsrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root joins it through the
    // addView below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_asr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAsrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_asr_btn;
      Button endAsrBtn = rootView.findViewById(id);
      if (endAsrBtn == null) {
        break missingId;
      }

      id = R.id.init_asr_btn;
      Button initAsrBtn = rootView.findViewById(id);
      if (initAsrBtn == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.start_asr_btn;
      Button startAsrBtn = rootView.findViewById(id);
      if (startAsrBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityTestAsrBinding((LinearLayout) rootView, endAsrBtn, initAsrBtn, resultTv,
          startAsrBtn);
    }
    // For example, if both result_tv and start_asr_btn are absent, id stops at result_tv and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
