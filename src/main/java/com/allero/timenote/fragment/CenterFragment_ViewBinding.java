/*
 * Connects CenterFragment's eight view fields to views in its inflated layout by id, and releases
 * them again. The constructor keeps the fragment and assigns each field through a required lookup,
 * which fails when a view is missing or is of another type. unbind drops that reference and nulls
 * every field.
 */
package com.allero.timenote.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.allero.basework.customui.CircleImageView;
import com.allero.timenote.R;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'barChart'", BarChart.class);
    target.proCard = Utils.findRequiredViewAsType(source, R.id.pro_card, "field 'proCard'", CardView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_av, "field 'ivHead'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvTitle'", TextView.class);
    target.tvMCTitle = Utils.findRequiredViewAsType(source, R.id.tv_mc_title, "field 'tvMCTitle'", TextView.class);
    target.monthCardView = Utils.findRequiredViewAsType(source, R.id.card_mc_title, "field 'monthCardView'", CardView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvMsg'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
  }

  /**
   * Unbinding clears the fragment's bound view references.
   */
  @Override
  public void unbind() {
    CenterFragment target = this.target;
    // A second unbind call returns here, because the first call cleared target.
    if (target == null) return;
    this.target = null;

    // From here on, fragment code that uses these views must not run until they are bound again.
    target.barChart = null;
    target.proCard = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvMCTitle = null;
    target.monthCardView = null;
    target.tvMsg = null;
    target.tvId = null;
  }
}
