/*
 * Gives typed access to the popup_multi_select layout: an image view and three text views inside a
 * RelativeLayout root. inflate produces the tree and passes it to bind. bind looks up close_iv,
 * tv_category, tv_delete and tv_title in that order and throws on the first one not found, so a
 * returned binding has all four views.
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

public final class PopupMultiSelectBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private PopupMultiSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView tvCategory, @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.tvCategory = tvCategory;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied, so the caller
    // supplies layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any missing view to the shared error path below, and id keeps the
    // value from the lookup that failed. For example, if close_iv and tv_category exist but
    // tv_delete does not, the message names tv_delete and tv_title is never searched for.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupMultiSelectBinding((RelativeLayout) rootView, closeIv, tvCategory, tvDelete,
          tvTitle);
    }
    // The message carries the id's full resource name, so the missing view can be traced straight
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
