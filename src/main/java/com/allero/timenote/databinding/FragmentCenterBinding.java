/*
 * Wraps the fragment_center layout: a RelativeLayout root with two cards, a round avatar image, a
 * BarChart from the com.github.mikephil.charting library and four text views. Either inflate
 * method, or bind called directly, yields an instance whose eight public fields are set once from
 * one bind pass. That pass fails fast if any of the views is absent.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.BarChart;
import com.allero.basework.customui.CircleImageView;
import com.allero.timenote.R;

public final class FragmentCenterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMcTitle;

  @NonNull
  public final CircleImageView ivAv;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final CardView proCard;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMcTitle;

  @NonNull
  public final TextView tvUserMsg;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Private, so every instance comes from bind after its checks; the arguments are stored as
   * given.
   */
  private FragmentCenterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMcTitle,
      @NonNull CircleImageView ivAv, @NonNull BarChart mBarChart, @NonNull CardView proCard,
      @NonNull TextView tvId, @NonNull TextView tvMcTitle, @NonNull TextView tvUserMsg,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.cardMcTitle = cardMcTitle;
    this.ivAv = ivAv;
    this.mBarChart = mBarChart;
    this.proCard = proCard;
    this.tvId = tvId;
    this.tvMcTitle = tvMcTitle;
    this.tvUserMsg = tvUserMsg;
    this.tvUserTitle = tvUserTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done here with addView, so
    // root stays the RelativeLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    // The order of the lookups decides what is reported. If card_mc_title and tv_id are both
    // missing, the message names card_mc_title, since the first failure breaks out before tv_id is
    // looked at.
    missingId: {
      id = R.id.card_mc_title;
      CardView cardMcTitle = rootView.findViewById(id);
      if (cardMcTitle == null) {
        break missingId;
      }

      id = R.id.iv_av;
      CircleImageView ivAv = rootView.findViewById(id);
      if (ivAv == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, unlike the snake-case ids around it, so it
      // maps to the field name unchanged.
      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.pro_card;
      CardView proCard = rootView.findViewById(id);
      if (proCard == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mc_title;
      TextView tvMcTitle = rootView.findViewById(id);
      if (tvMcTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_msg;
      TextView tvUserMsg = rootView.findViewById(id);
      if (tvUserMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = rootView.findViewById(id);
      if (tvUserTitle == null) {
        break missingId;
      }

      return new FragmentCenterBinding((RelativeLayout) rootView, cardMcTitle, ivAv, mBarChart,
          proCard, tvId, tvMcTitle, tvUserMsg, tvUserTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
