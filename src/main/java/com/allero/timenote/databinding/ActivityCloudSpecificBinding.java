/*
 * Gives typed access to the views of the activity_cloud_specific layout: a LinearLayout root with
 * an auto-backup switch, four MineCommonPreference rows and two TextViews. inflate builds the view
 * tree and passes its root to bind. bind looks up every required child before calling the private
 * constructor, so a returned binding has no null field. bind can also be called on its own for a
 * tree inflated elsewhere.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.MineCommonPreference;
import com.allero.timenote.widget.MineSwitchPreference;

public final class ActivityCloudSpecificBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineSwitchPreference autoBackupSw;

  @NonNull
  public final MineCommonPreference backupPathPreference;

  @NonNull
  public final TextView backupTimeTv;

  @NonNull
  public final TextView cloudLoginTv;

  @NonNull
  public final MineCommonPreference manualPreference;

  @NonNull
  public final MineCommonPreference restorePreference;

  @NonNull
  public final MineCommonPreference userPreference;

  private ActivityCloudSpecificBinding(@NonNull LinearLayout rootView,
      @NonNull MineSwitchPreference autoBackupSw, @NonNull MineCommonPreference backupPathPreference,
      @NonNull TextView backupTimeTv, @NonNull TextView cloudLoginTv,
      @NonNull MineCommonPreference manualPreference, @NonNull MineCommonPreference restorePreference,
      @NonNull MineCommonPreference userPreference) {
    this.rootView = rootView;
    this.autoBackupSw = autoBackupSw;
    this.backupPathPreference = backupPathPreference;
    this.backupTimeTv = backupTimeTv;
    this.cloudLoginTv = cloudLoginTv;
    this.manualPreference = manualPreference;
    this.restorePreference = restorePreference;
    this.userPreference = userPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent yet still return the layout's own root, which is what bind needs; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_cloud_specific, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSpecificBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the first missing view in
    // this order; for example, if auto_backup_sw and backup_path_preference resolve but
    // backup_time_tv does not, control leaves at the third check and the message names
    // backup_time_tv.
    missingId: {
      id = R.id.auto_backup_sw;
      MineSwitchPreference autoBackupSw = ViewBindings.findChildViewById(rootView, id);
      if (autoBackupSw == null) {
        break missingId;
      }

      id = R.id.backup_path_preference;
      MineCommonPreference backupPathPreference = ViewBindings.findChildViewById(rootView, id);
      if (backupPathPreference == null) {
        break missingId;
      }

      id = R.id.backup_time_tv;
      TextView backupTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (backupTimeTv == null) {
        break missingId;
      }

      id = R.id.cloud_login_tv;
      TextView cloudLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudLoginTv == null) {
        break missingId;
      }

      id = R.id.manual_preference;
      MineCommonPreference manualPreference = ViewBindings.findChildViewById(rootView, id);
      if (manualPreference == null) {
        break missingId;
      }

      id = R.id.restore_preference;
      MineCommonPreference restorePreference = ViewBindings.findChildViewById(rootView, id);
      if (restorePreference == null) {
        break missingId;
      }

      id = R.id.user_preference;
      MineCommonPreference userPreference = ViewBindings.findChildViewById(rootView, id);
      if (userPreference == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException even after all seven children were found.
      return new ActivityCloudSpecificBinding((LinearLayout) rootView, autoBackupSw,
          backupPathPreference, backupTimeTv, cloudLoginTv, manualPreference, restorePreference,
          userPreference);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
