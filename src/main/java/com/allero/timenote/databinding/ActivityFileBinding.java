/*
 * Binds the activity_file layout: a RelativeLayout root with a FilePathBar, an AppBarLayout and a
 * RecyclerView. inflate builds the tree unattached, optionally adds it to a parent, and delegates
 * to bind. bind resolves the three views in order and throws a NullPointerException naming the
 * first missing id, so a returned instance never holds a null field.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.allero.timenote.R;
import com.allero.timenote.wiget.FilePathBar;

public final class ActivityFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilePathBar filePathBar;

  @NonNull
  public final AppBarLayout mainAppBarLayout1;

  @NonNull
  public final RecyclerView recycler;

  private ActivityFileBinding(@NonNull RelativeLayout rootView, @NonNull FilePathBar filePathBar,
      @NonNull AppBarLayout mainAppBarLayout1, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.filePathBar = filePathBar;
    this.mainAppBarLayout1 = mainAppBarLayout1;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root comes back even when a parent is passed;
    // attaching is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the missing view for the
    // exception.
    missingId: {
      id = R.id.file_path_bar;
      // findViewById checks the root and every descendant.
      FilePathBar filePathBar = rootView.findViewById(id);
      if (filePathBar == null) {
        break missingId;
      }

      id = R.id.mainAppBarLayout1;
      AppBarLayout mainAppBarLayout1 = rootView.findViewById(id);
      if (mainAppBarLayout1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ActivityFileBinding((RelativeLayout) rootView, filePathBar, mainAppBarLayout1,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
