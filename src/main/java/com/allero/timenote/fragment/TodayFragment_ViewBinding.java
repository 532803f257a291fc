/*
 * Binds TodayFragment's five view fields by looking up their ids in the inflated view, and unbind
 * sets them to null again. Each lookup is required, so a missing id or a view of the wrong class
 * fails when the constructor runs, not later when the field is used.
 */
package com.allero.timenote.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which makes a second unbind call a no-op.
   */
  private TodayFragment target;

  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;
    // The quoted field name is only used in the error raised when the id is missing or has the
    // wrong view type.
    target.temptureTv = Utils.findRequiredViewAsType(source, R.id.tempture_tv, "field 'temptureTv'", TextView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherLayout'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.weatherIb = Utils.findRequiredViewAsType(source, R.id.weather_ib, "field 'weatherIb'", ImageButton.class);
  }

  /**
   * Clears the bound fields so they no longer keep their views.
   */
  @Override
  public void unbind() {
    TodayFragment target = this.target;
    // Already unbound: return without touching the fragment again.
    if (target == null) return;
    this.target = null;

    target.temptureTv = null;
    target.weatherLayout = null;
    target.cityTv = null;
    target.recycleview = null;
    target.weatherIb = null;
  }
}
