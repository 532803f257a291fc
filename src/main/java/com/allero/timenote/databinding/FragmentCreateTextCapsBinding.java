/*
 * Gives typed access to the fragment_create_text_caps layout: its root LinearLayout and five
 * required child views. inflate builds the view tree and passes it to bind. bind can also wrap a
 * tree inflated elsewhere; it finds each child and only then calls the private constructor, so
 * every public field holds a non-null view from the one tree returned by getRoot.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public final class FragmentCreateTextCapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPictureIv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCreateTextCapsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPictureIv, @NonNull EditText contentEt, @NonNull TextView countTv,
      @NonNull FloatingActionButton floatingBtn, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.addPictureIv = addPictureIv;
    this.contentEt = contentEt;
    this.countTv = countTv;
    this.floatingBtn = floatingBtn;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTextCapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTextCapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left false here and done
    // by addView below when requested, so root is always the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_create_text_caps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTextCapsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on a break id names the first view, in
    // this order, that was not found; all five children must exist.
    missingId: {
      id = R.id.add_picture_iv;
      ImageView addPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (addPictureIv == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.floating_btn;
      FloatingActionButton floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentCreateTextCapsBinding((LinearLayout) rootView, addPictureIv, contentEt,
          countTv, floatingBtn, recyclerview);
    }
    // Turns the numeric ID into its resource name, e.g. package:id/count_tv, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
