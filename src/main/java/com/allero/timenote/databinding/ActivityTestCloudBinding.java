/*
 * Wraps the activity_test_cloud layout, exposing its LinearLayout root and four buttons:
 * download_btn, init_webdav_btn, is_upload_btn and upload_webdav_btn. inflate builds the views and
 * defers to bind, which checks each id in that order and constructs the binding only after all
 * four lookups succeed. A miss ends the search early and throws a NullPointerException whose
 * message ends with that id's resource name.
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

public final class ActivityTestCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final Button initWebdavBtn;

  @NonNull
  public final Button isUploadBtn;

  @NonNull
  public final Button uploadWebdavBtn;

  private ActivityTestCloudBinding(@NonNull LinearLayout rootView, @NonNull Button downloadBtn,
      @NonNull Button initWebdavBtn, @NonNull Button isUploadBtn, @NonNull Button uploadWebdavBtn) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.initWebdavBtn = initWebdavBtn;
    this.isUploadBtn = isUploadBtn;
    this.uploadWebdavBtn = uploadWebdavBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it; the addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.download_btn;
      Button downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.init_webdav_btn;
      Button initWebdavBtn = rootView.findViewById(id);
      if (initWebdavBtn == null) {
        break missingId;
      }

      id = R.id.is_upload_btn;
      Button isUploadBtn = rootView.findViewById(id);
      if (isUploadBtn == null) {
        break missingId;
      }

      id = R.id.upload_webdav_btn;
      Button uploadWebdavBtn = rootView.findViewById(id);
      if (uploadWebdavBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityTestCloudBinding((LinearLayout) rootView, downloadBtn, initWebdavBtn,
          isUploadBtn, uploadWebdavBtn);
    }
    // For example, if only upload_webdav_btn is absent, the first three lookups succeed, id stays
    // at upload_webdav_btn, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
