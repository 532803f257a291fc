/*
 * Gives typed access to the popup_multi_select_recy layout: an image view and three text views
 * under a RelativeLayout root. Both inflate forms end in bind, which looks up close_iv, tv_delete,
 * tv_resume and tv_title in that order. The binding is built only when all four are found, and
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allero.timenote.R;

public final class PopupMultiSelectRecyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvTitle;

  private PopupMultiSelectRecyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView tvDelete, @NonNull TextView tvResume, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.tvDelete = tvDelete;
    this.tvResume = tvResume;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiSelectRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiSelectRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is then attached
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_multi_select_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiSelectRecyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it holding the failed id. For
    // example, if close_iv and tv_delete are found but tv_resume is not, the error names tv_resume
    // and the tv_title lookup is skipped.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = rootView.findViewById(id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new PopupMultiSelectRecyBinding((RelativeLayout) rootView, closeIv, tvDelete, tvResume,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
