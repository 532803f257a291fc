/*
 * Gives typed access to the fragment_create_voice_caps layout: a root LinearLayout holding two
 * FloatingActionButtons, a Chronometer and two FrameLayouts. inflate creates the tree and forwards
 * it to bind, which also accepts a tree inflated by other code. bind looks up all five children
 * and builds the object only when every one is found. The fields are final and set once, so they
 * stay tied to the tree from getRoot for the object's lifetime.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public final class FragmentCreateVoiceCapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton checkFloatBtn;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout idleStateFrameLayout;

  @NonNull
  public final FloatingActionButton mediaOperationFloatBtn;

  @NonNull
  public final FrameLayout recordStateFrameLayout;

  private FragmentCreateVoiceCapsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton checkFloatBtn, @NonNull Chronometer chronometer,
      @NonNull FrameLayout idleStateFrameLayout,
      @NonNull FloatingActionButton mediaOperationFloatBtn,
      @NonNull FrameLayout recordStateFrameLayout) {
    this.rootView = rootView;
    this.checkFloatBtn = checkFloatBtn;
    this.chronometer = chronometer;
    this.idleStateFrameLayout = idleStateFrameLayout;
    this.mediaOperationFloatBtn = mediaOperationFloatBtn;
    this.recordStateFrameLayout = recordStateFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVoiceCapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVoiceCapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so root is the layout's root rather than the parent; addView
    // below attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.fragment_create_voice_caps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVoiceCapsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still set to the ID that failed. Lookups run in field order, so the first absent view is the
    // one reported.
    missingId: {
      id = R.id.check_float_btn;
      FloatingActionButton checkFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkFloatBtn == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.idle_state_frame_layout;
      FrameLayout idleStateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (idleStateFrameLayout == null) {
        break missingId;
      }

      id = R.id.media_operation_float_btn;
      FloatingActionButton mediaOperationFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaOperationFloatBtn == null) {
        break missingId;
      }

      id = R.id.record_state_frame_layout;
      FrameLayout recordStateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordStateFrameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails with ClassCastException.
      return new FragmentCreateVoiceCapsBinding((LinearLayout) rootView, checkFloatBtn, chronometer,
          idleStateFrameLayout, mediaOperationFloatBtn, recordStateFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
