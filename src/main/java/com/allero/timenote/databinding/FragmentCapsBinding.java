/*
 * Wraps fragment_caps with typed fields for five required views under a FrameLayout root. inflate
 * inflates the layout and hands the root to bind. bind finds empty_view, font_iv, mic_iv,
 * recyclerview and write_iv in that order, stopping at the first absent one and throwing
 * NullPointerException with its resource name. So any binding that is returned has every field
 * set.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Views of fragment_caps: the capsule list, its empty view and the text, voice and drawing buttons.
 */
public final class FragmentCapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView here, so the view with id empty_view must be a TextView or the lookup's cast
   * fails.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView fontIv;

  @NonNull
  public final ImageView micIv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView writeIv;

  private FragmentCapsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView, @NonNull ImageView fontIv, @NonNull ImageView micIv, @NonNull RecyclerView recyclerview, @NonNull ImageView writeIv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fontIv = fontIv;
    this.micIv = micIv;
    this.recyclerview = recyclerview;
    this.writeIv = writeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_caps, parent, false);
    // Attaching is done here after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapsBinding bind(@NonNull View rootView) {
    int id;
    // Every miss breaks out of this block. With both mic_iv and write_iv absent, id ends at
    // R.id.mic_iv, since the lookups stop at the first gap.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.font_iv;
      ImageView fontIv = ViewBindings.findChildViewById(rootView, id);
      if (fontIv == null) {
        break missingId;
      }

      id = R.id.mic_iv;
      ImageView micIv = ViewBindings.findChildViewById(rootView, id);
      if (micIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.write_iv;
      ImageView writeIv = ViewBindings.findChildViewById(rootView, id);
      if (writeIv == null) {
        break missingId;
      }

      return new FragmentCapsBinding((FrameLayout) rootView, emptyView, fontIv, micIv, recyclerview, writeIv);
    }
    // getResourceName yields the full name used in the message, such as
    // com.allero.timenote:id/mic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
