/*
 * Holds typed references to the fifteen views that the fragment_mine layout, rooted in a
 * ScrollView, must contain. These include several MineCommonPreference rows, count and title
 * TextViews, a MineUserInfoView and a ConstraintLayout. Either inflate overload feeds the new tree
 * into bind, and bind looks up each ID in turn before calling the private constructor. The first
 * ID that is not found stops the lookups and makes bind throw a NullPointerException naming it. As
 * a result, a returned binding has every field set.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.MineCommonPreference;
import com.allero.timenote.widget.MineUserInfoView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the given root, so a layout whose top
   * view is not a ScrollView fails with ClassCastException in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind checks each of these public fields for null before the constructor runs, so none of them
   * can be null on a built binding. They are final and keep the views found at bind time.
   */
  @NonNull
  public final MineCommonPreference aboutPreference;

  @NonNull
  public final MineCommonPreference cloudPreference;

  @NonNull
  public final TextView dayCountTv;

  @NonNull
  public final MineCommonPreference feedbackPreference;

  @NonNull
  public final TextView infoPreview;

  @NonNull
  public final TextView monthCountTv;

  @NonNull
  public final MineCommonPreference settingPreference;

  @NonNull
  public final TextView todayTimeTv;

  @NonNull
  public final TextView todayWriteTitleTv;

  @NonNull
  public final MineCommonPreference trashPreference;

  @NonNull
  public final FrameLayout userInfoLinLayout;

  @NonNull
  public final MineUserInfoView userStateView;

  @NonNull
  public final TextView weekCountTv;

  @NonNull
  public final TextView weekWriteTitleTv;

  @NonNull
  public final ConstraintLayout writeInfoConstraintLayout;

  /**
   * The parameters follow the same alphabetical ID order as the lookups in bind. Several share a
   * type, such as dayCountTv, monthCountTv and weekCountTv, so swapping two of them in this list
   * or in bind's call compiles but points a field at the wrong view.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView,
      @NonNull MineCommonPreference aboutPreference,
      @NonNull MineCommonPreference cloudPreference, @NonNull TextView dayCountTv,
      @NonNull MineCommonPreference feedbackPreference, @NonNull TextView infoPreview,
      @NonNull TextView monthCountTv, @NonNull MineCommonPreference settingPreference,
      @NonNull TextView todayTimeTv, @NonNull TextView todayWriteTitleTv,
      @NonNull MineCommonPreference trashPreference, @NonNull FrameLayout userInfoLinLayout,
      @NonNull MineUserInfoView userStateView, @NonNull TextView weekCountTv,
      @NonNull TextView weekWriteTitleTv, @NonNull ConstraintLayout writeInfoConstraintLayout) {
    this.rootView = rootView;
    this.aboutPreference = aboutPreference;
    this.cloudPreference = cloudPreference;
    this.dayCountTv = dayCountTv;
    this.feedbackPreference = feedbackPreference;
    this.infoPreview = infoPreview;
    this.monthCountTv = monthCountTv;
    this.settingPreference = settingPreference;
    this.todayTimeTv = todayTimeTv;
    this.todayWriteTitleTv = todayWriteTitleTv;
    this.trashPreference = trashPreference;
    this.userInfoLinLayout = userInfoLinLayout;
    this.userStateView = userStateView;
    this.weekCountTv = weekCountTv;
    this.weekWriteTitleTv = weekWriteTitleTv;
    this.writeInfoConstraintLayout = writeInfoConstraintLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the returned root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps the layout params while leaving bind with the
    // ScrollView root. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null sets id and breaks out of this labeled block. The views
    // already found are then dropped and the code after the block throws. The return inside is
    // reached only when all fifteen lookups succeed.
    missingId: {
      // The generic lookup takes its type from the variable, so a view with this ID but a
      // different class throws ClassCastException at this assignment instead of reaching the null
      // check.
      MineCommonPreference aboutPreference = ViewBindings.findChildViewById(rootView, R.id.about_preference);
      if (aboutPreference == null) {
        id = R.id.about_preference;
        break missingId;
      }

      MineCommonPreference cloudPreference = ViewBindings.findChildViewById(rootView, R.id.cloud_preference);
      if (cloudPreference == null) {
        id = R.id.cloud_preference;
        break missingId;
      }

      TextView dayCountTv = ViewBindings.findChildViewById(rootView, R.id.day_count_tv);
      if (dayCountTv == null) {
        id = R.id.day_count_tv;
        break missingId;
      }

      MineCommonPreference feedbackPreference = ViewBindings.findChildViewById(rootView, R.id.feedback_preference);
      if (feedbackPreference == null) {
        id = R.id.feedback_preference;
        break missingId;
      }

      TextView infoPreview = ViewBindings.findChildViewById(rootView, R.id.info_preview);
      if (infoPreview == null) {
        id = R.id.info_preview;
        break missingId;
      }

      TextView monthCountTv = ViewBindings.findChildViewById(rootView, R.id.month_count_tv);
      if (monthCountTv == null) {
        id = R.id.month_count_tv;
        break missingId;
      }

      MineCommonPreference settingPreference = ViewBindings.findChildViewById(rootView, R.id.setting_preference);
      if (settingPreference == null) {
        id = R.id.setting_preference;
        break missingId;
      }

      TextView todayTimeTv = ViewBindings.findChildViewById(rootView, R.id.today_time_tv);
      if (todayTimeTv == null) {
        id = R.id.today_time_tv;
        break missingId;
      }

      TextView todayWriteTitleTv = ViewBindings.findChildViewById(rootView, R.id.today_write_title_tv);
      if (todayWriteTitleTv == null) {
        id = R.id.today_write_title_tv;
        break missingId;
      }

      MineCommonPreference trashPreference = ViewBindings.findChildViewById(rootView, R.id.trash_preference);
      if (trashPreference == null) {
        id = R.id.trash_preference;
        break missingId;
      }

      FrameLayout userInfoLinLayout = ViewBindings.findChildViewById(rootView, R.id.user_info_lin_layout);
      if (userInfoLinLayout == null) {
        id = R.id.user_info_lin_layout;
        break missingId;
      }

      MineUserInfoView userStateView = ViewBindings.findChildViewById(rootView, R.id.user_state_view);
      if (userStateView == null) {
        id = R.id.user_state_view;
        break missingId;
      }

      TextView weekCountTv = ViewBindings.findChildViewById(rootView, R.id.week_count_tv);
      if (weekCountTv == null) {
        id = R.id.week_count_tv;
        break missingId;
      }

      TextView weekWriteTitleTv = ViewBindings.findChildViewById(rootView, R.id.week_write_title_tv);
      if (weekWriteTitleTv == null) {
        id = R.id.week_write_title_tv;
        break missingId;
      }

      ConstraintLayout writeInfoConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.write_info_constraint_layout);
      if (writeInfoConstraintLayout == null) {
        id = R.id.write_info_constraint_layout;
        break missingId;
      }

      // The arguments must stay in constructor order. The cast to ScrollView is where a different
      // root type fails.
      return new FragmentMineBinding((ScrollView) rootView, aboutPreference, cloudPreference,
          dayCountTv, feedbackPreference, infoPreview, monthCountTv, settingPreference,
          todayTimeTv, todayWriteTitleTv, trashPreference, userInfoLinLayout, userStateView,
          weekCountTv, weekWriteTitleTv, writeInfoConstraintLayout);
    }
    // Because checks run in alphabetical ID order, if both about_preference and trash_preference
    // are absent, the message is "Missing required view with ID: <package>:id/about_preference".
    // Only the first missing ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
