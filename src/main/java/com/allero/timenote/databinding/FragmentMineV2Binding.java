/*
 * Holds typed references to the eighteen views that the fragment_mine_v2 layout, rooted in a
 * ScrollView, must contain. These include LinearLayout entries, MineCommonPreference rows, count
 * TextViews, a DesignToolbarV3, a MineUserInfoV2 and an ImageView. inflate builds the tree and
 * hands it to bind, which resolves every ID in a fixed sequence and then calls the private
 * constructor. A single absent ID aborts bind with a NullPointerException that carries that ID's
 * resource name. So a binding exists only for a tree that has all eighteen views.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.MineCommonPreference;
import com.allero.timenote.widget.MineUserInfoV2;
import com.allero.timenote.widget.v3.DesignToolbarV3;

public final class FragmentMineV2Binding implements ViewBinding {
  /**
   * getRoot returns this field. bind obtains it by casting the root it was given, which throws
   * ClassCastException for any root that is not a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields below are final and set once by the constructor. bind rejects a null for
   * each, so callers can use them without null checks.
   */
  @NonNull
  public final MineCommonPreference aboutPreference;

  @NonNull
  public final LinearLayout assetRepositoryLayout;

  @NonNull
  public final LinearLayout cloudLayout;

  @NonNull
  public final TextView dayCountTv;

  @NonNull
  public final TextView monthCountTv;

  @NonNull
  public final LinearLayout paperLayout;

  @NonNull
  public final MineCommonPreference softwareGuide;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final TextView todayTimeTv;

  @NonNull
  public final TextView todayWriteTitleTv;

  @NonNull
  public final DesignToolbarV3 toolbar;

  @NonNull
  public final LinearLayout trashLayout;

  @NonNull
  public final MineUserInfoV2 userInfoView;

  @NonNull
  public final ImageView vipSloganIv;

  @NonNull
  public final MineCommonPreference watchPreference;

  @NonNull
  public final TextView weekCountTv;

  @NonNull
  public final TextView weekWriteTitleTv;

  @NonNull
  public final ConstraintLayout writeInfoConstraintLayout;

  /**
   * The nineteen parameters follow the alphabetical ID order used in bind. The five LinearLayout
   * entries (assetRepositoryLayout, cloudLayout, paperLayout, templateLayout, trashLayout) and the
   * TextViews share types, so reordering them compiles but swaps which field holds which view.
   */
  private FragmentMineV2Binding(@NonNull ScrollView rootView,
      @NonNull MineCommonPreference aboutPreference, @NonNull LinearLayout assetRepositoryLayout,
      @NonNull LinearLayout cloudLayout, @NonNull TextView dayCountTv,
      @NonNull TextView monthCountTv, @NonNull LinearLayout paperLayout,
      @NonNull MineCommonPreference softwareGuide, @NonNull LinearLayout templateLayout,
      @NonNull TextView todayTimeTv, @NonNull TextView todayWriteTitleTv,
      @NonNull DesignToolbarV3 toolbar, @NonNull LinearLayout trashLayout,
      @NonNull MineUserInfoV2 userInfoView, @NonNull ImageView vipSloganIv,
      @NonNull MineCommonPreference watchPreference, @NonNull TextView weekCountTv,
      @NonNull TextView weekWriteTitleTv, @NonNull ConstraintLayout writeInfoConstraintLayout) {
    this.rootView = rootView;
    this.aboutPreference = aboutPreference;
    this.assetRepositoryLayout = assetRepositoryLayout;
    this.cloudLayout = cloudLayout;
    this.dayCountTv = dayCountTv;
    this.monthCountTv = monthCountTv;
    this.paperLayout = paperLayout;
    this.softwareGuide = softwareGuide;
    this.templateLayout = templateLayout;
    this.todayTimeTv = todayTimeTv;
    this.todayWriteTitleTv = todayWriteTitleTv;
    this.toolbar = toolbar;
    this.trashLayout = trashLayout;
    this.userInfoView = userInfoView;
    this.vipSloganIv = vipSloganIv;
    this.watchPreference = watchPreference;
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
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no container layout params, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root, not the parent, and bind
    // receives the right view. Attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    if (attachToParent) {
      // This branch runs addView on parent, so a true attachToParent with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom. The first null stores its ID and breaks out of this block,
    // skipping the constructor call. Only a tree where all eighteen lookups return a view reaches
    // the return.
    missingId: {
      MineCommonPreference aboutPreference = ViewBindings.findChildViewById(rootView, R.id.about_preference);
      if (aboutPreference == null) {
        id = R.id.about_preference;
        break missingId;
      }

      LinearLayout assetRepositoryLayout = ViewBindings.findChildViewById(rootView, R.id.asset_repository_layout);
      if (assetRepositoryLayout == null) {
        id = R.id.asset_repository_layout;
        break missingId;
      }

      LinearLayout cloudLayout = ViewBindings.findChildViewById(rootView, R.id.cloud_layout);
      if (cloudLayout == null) {
        id = R.id.cloud_layout;
        break missingId;
      }

      TextView dayCountTv = ViewBindings.findChildViewById(rootView, R.id.day_count_tv);
      if (dayCountTv == null) {
        id = R.id.day_count_tv;
        break missingId;
      }

      TextView monthCountTv = ViewBindings.findChildViewById(rootView, R.id.month_count_tv);
      if (monthCountTv == null) {
        id = R.id.month_count_tv;
        break missingId;
      }

      LinearLayout paperLayout = ViewBindings.findChildViewById(rootView, R.id.paper_layout);
      if (paperLayout == null) {
        id = R.id.paper_layout;
        break missingId;
      }

      MineCommonPreference softwareGuide = ViewBindings.findChildViewById(rootView, R.id.software_guide);
      if (softwareGuide == null) {
        id = R.id.software_guide;
        break missingId;
      }

      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, R.id.template_layout);
      if (templateLayout == null) {
        id = R.id.template_layout;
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

      // The variable's type DesignToolbarV3 sets the generic return type. A different view class
      // under the toolbar ID throws ClassCastException at this line, not the missing-ID exception.
      DesignToolbarV3 toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      LinearLayout trashLayout = ViewBindings.findChildViewById(rootView, R.id.trash_layout);
      if (trashLayout == null) {
        id = R.id.trash_layout;
        break missingId;
      }

      MineUserInfoV2 userInfoView = ViewBindings.findChildViewById(rootView, R.id.user_info_view);
      if (userInfoView == null) {
        id = R.id.user_info_view;
        break missingId;
      }

      ImageView vipSloganIv = ViewBindings.findChildViewById(rootView, R.id.vip_slogan_iv);
      if (vipSloganIv == null) {
        id = R.id.vip_slogan_iv;
        break missingId;
      }

      MineCommonPreference watchPreference = ViewBindings.findChildViewById(rootView, R.id.watch_preference);
      if (watchPreference == null) {
        id = R.id.watch_preference;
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

      // This last check runs only after the seventeen earlier lookups have all returned a view.
      ConstraintLayout writeInfoConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.write_info_constraint_layout);
      if (writeInfoConstraintLayout == null) {
        id = R.id.write_info_constraint_layout;
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The ScrollView cast is
      // where a root of another type fails.
      return new FragmentMineV2Binding((ScrollView) rootView, aboutPreference, assetRepositoryLayout,
          cloudLayout, dayCountTv, monthCountTv, paperLayout, softwareGuide, templateLayout,
          todayTimeTv, todayWriteTitleTv, toolbar, trashLayout, userInfoView, vipSloganIv,
          watchPreference, weekCountTv, weekWriteTitleTv, writeInfoConstraintLayout);
    }
    // Example: a tree without toolbar or vip_slogan_iv is rejected at toolbar, which comes first
    // alphabetically. The message then reads "Missing required view with ID:
    // <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
