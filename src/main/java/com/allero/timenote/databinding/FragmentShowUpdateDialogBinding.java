/*
 * Binds the fragment_show_update_dialog layout: a LinearLayout root with a button and two text
 * views. inflate produces the tree and hands the root to bind. bind resolves the three views in a
 * fixed order and builds the holder only once all are found. Callers read the public fields to set
 * the texts and to handle the button.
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
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentShowUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final TextView versionDescTv;

  @NonNull
  public final TextView versionNameTv;

  private FragmentShowUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button downloadBtn, @NonNull TextView versionDescTv,
      @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.versionDescTv = versionDescTv;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowUpdateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of the block, id
    // still holds the one that failed. For example, if download_btn exists but version_desc_tv
    // does not, the message names version_desc_tv, and version_name_tv is never looked up.
    missingId: {
      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.version_desc_tv;
      TextView versionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (versionDescTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      return new FragmentShowUpdateDialogBinding((LinearLayout) rootView, downloadBtn,
          versionDescTv, versionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
