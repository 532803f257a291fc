package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.allero.timenote.R;

/**
 * Binding for activity_feed_back. Topic and content each have a TextInputEditText and a TextView,
 * while sender has only a TextInputEditText.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText contentEt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextInputEditText senderEt;

  @NonNull
  public final TextInputEditText topicEt;

  @NonNull
  public final TextView topicTv;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText contentEt, @NonNull TextView contentTv,
      @NonNull TextInputEditText senderEt, @NonNull TextInputEditText topicEt,
      @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.contentTv = contentTv;
    this.senderEt = senderEt;
    this.topicEt = topicEt;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root is not attached anywhere, and the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in alphabetical field order, so when several are missing, the earliest of
    // content_et, content_tv, sender_et, topic_et and topic_tv is reported.
    missingId: {
      id = R.id.content_et;
      TextInputEditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sender_et;
      TextInputEditText senderEt = rootView.findViewById(id);
      if (senderEt == null) {
        break missingId;
      }

      id = R.id.topic_et;
      TextInputEditText topicEt = rootView.findViewById(id);
      if (topicEt == null) {
        break missingId;
      }

      id = R.id.topic_tv;
      TextView topicTv = rootView.findViewById(id);
      if (topicTv == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, contentEt, contentTv, senderEt,
          topicEt, topicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, and catch
    // sites must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
