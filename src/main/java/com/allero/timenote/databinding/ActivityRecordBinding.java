/*
 * Binds R.layout.activity_record, a RelativeLayout root with two CardViews, a LottieAnimationView
 * and a TextView found by id. bind checks them in the order card, content, image, text. It builds
 * the binding only when all four are present; otherwise it throws an exception naming the first
 * missing id.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.allero.timenote.R;

public final class ActivityRecordBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView content;

  @NonNull
  public final LottieAnimationView image;

  /**
   * Not looked up by id: bind stores the root view here, so root and getRoot refer to the same
   * object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView text;

  private ActivityRecordBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull CardView content, @NonNull LottieAnimationView image, @NonNull RelativeLayout root,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.image = image;
    this.root = root;
    this.text = text;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = (CardView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      // The cast requires the layout to declare a LottieAnimationView or a subclass at this id;
      // any other type throws ClassCastException.
      LottieAnimationView image = (LottieAnimationView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Assigning the root needs no check. id still holds R.id.image here, but it can never be
      // reported, because no break occurs before id is reset.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ActivityRecordBinding((RelativeLayout) rootView, card, content, image, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
