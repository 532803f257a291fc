/*
 * Holds typed references to the fragment_modify_recorder layout, whose ConstraintLayout root must
 * contain an EditText, an ImageView, a ProgressBar and a TextView. inflate creates the tree and
 * passes it to bind. bind looks up the four IDs in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

public final class FragmentModifyRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ImageView operationIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * The four parameter types mostly differ, so a misordered call fails to compile. The exception
   * is that EditText is a TextView, so passing nameEt where videoTimeTv is expected still
   * compiles.
   */
  private FragmentModifyRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText nameEt, @NonNull ImageView operationIv, @NonNull ProgressBar progressBar,
      @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.operationIv = operationIv;
    this.progressBar = progressBar;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. bind must receive the inflated root, so attaching is
    // done manually when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run name_et, operation_iv, progress_bar, then video_time_tv. A null at any step
    // records that ID and exits the block, and the views already found are discarded.
    missingId: {
      // The variable's type drives the generic cast. A view under name_et that is not an EditText
      // throws ClassCastException here.
      EditText nameEt = ViewBindings.findChildViewById(rootView, R.id.name_et);
      if (nameEt == null) {
        id = R.id.name_et;
        break missingId;
      }

      ImageView operationIv = ViewBindings.findChildViewById(rootView, R.id.operation_iv);
      if (operationIv == null) {
        id = R.id.operation_iv;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, R.id.video_time_tv);
      if (videoTimeTv == null) {
        id = R.id.video_time_tv;
        break missingId;
      }

      return new FragmentModifyRecorderBinding((ConstraintLayout) rootView, nameEt, operationIv,
          progressBar, videoTimeTv);
    }
    // For example, a tree that lacks only progress_bar produces "Missing required view with ID:
    // <package>:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
