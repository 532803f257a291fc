/*
 * Wraps the bottom_sheet_recyclerview layout, whose root is itself the RecyclerView. bind checks
 * the root for null and casts it, so getRoot and the recyclerview field both refer to that same
 * root view.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

/**
 * 底部弹窗：RecyclerView 列表
 */
public final class BottomSheetRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private BottomSheetRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view happens below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecyclerviewBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below and yield a binding whose fields are null, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place, because the layout's root is the RecyclerView; a root of
    // another type fails this cast.
    RecyclerView recyclerview = (RecyclerView) rootView;

    // The same object is passed twice, so rootView and recyclerview always refer to the same view.
    return new BottomSheetRecyclerviewBinding((RecyclerView) rootView, recyclerview);
  }
}
