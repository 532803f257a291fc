/*
 * Holds the root ConstraintLayout of R.layout.activity_local_backup_restore. Callers either
 * inflate the layout or bind a view that already exists, then read the root back through getRoot.
 * Both inflate overloads end in bind. No child views are exposed, so binding only checks the root
 * for null and casts it.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allero.timenote.R;

public final class ActivityLocalBackupRestoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLocalBackupRestoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_local_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBackupRestoreBinding bind(@NonNull View rootView) {
    // A non-null view of another type passes this check and then fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLocalBackupRestoreBinding((ConstraintLayout) rootView);
  }
}
