/*
 * Holds the views of activity_about, reached through inflate or bind. inflate builds the layout
 * and passes its root to bind, which looks up each required child by id in a fixed order and stops
 * at the first one that is absent. A missing view makes bind throw NullPointerException naming
 * that id, so a binding that is returned always has every field set.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allero.timenote.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to NestedScrollView,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button checkUpdate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView userLicenseTv;

  @NonNull
  public final TextView versionNameTv;

  private ActivityAboutBinding(@NonNull NestedScrollView rootView, @NonNull Button checkUpdate, @NonNull RecyclerView recyclerview, @NonNull TextView userLicenseTv, @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.recyclerview = recyclerview;
    this.userLicenseTv = userLicenseTv;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false defers
    // attaching until after inflation. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw below, with id still holding the view that was
    // not found. If recyclerview and userLicenseTv are both absent, only recyclerview is reported.
    missingId: {
      id = R.id.check_update;
      Button checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.user_license_tv;
      TextView userLicenseTv = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      return new ActivityAboutBinding((NestedScrollView) rootView, checkUpdate, recyclerview, userLicenseTv, versionNameTv);
    }
    // getResourceName gives the full name for the message, such as
    // com.allero.timenote:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
