/*
 * Binds the fragment_create_card layout, whose root LinearLayout holds three TextViews, two
 * ImageViews and a ViewPager2, all required. bind pairs each field with a lookup by id, tries the
 * ids in the order shown and turns the first missing one into an exception naming it. The inflate
 * methods differ only in how the root is created and whether it is attached before binding.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allero.timenote.R;

public final class FragmentCreateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accumulateTv;

  @NonNull
  public final TextView appendTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, so the six view fields are set once and are never null.
   */
  private FragmentCreateCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accumulateTv, @NonNull TextView appendTv, @NonNull ImageView closeIv,
      @NonNull TextView countdownTv, @NonNull ImageView doneIv,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.accumulateTv = accumulateTv;
    this.appendTv = appendTv;
    this.closeIv = closeIv;
    this.countdownTv = countdownTv;
    this.doneIv = doneIv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and is attached afterwards only on request;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.accumulate_tv;
      TextView accumulateTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulateTv == null) {
        break missingId;
      }

      id = R.id.append_tv;
      TextView appendTv = ViewBindings.findChildViewById(rootView, id);
      if (appendTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.done_iv;
      ImageView doneIv = ViewBindings.findChildViewById(rootView, id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The viewpager lookup is last, so its absence is reported only when all five earlier
      // children are present.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentCreateCardBinding((LinearLayout) rootView, accumulateTv, appendTv, closeIv,
          countdownTv, doneIv, viewpager);
    }
    // For example, with countdown_tv missing, id equals R.id.countdown_tv at the break and the
    // message ends in id/countdown_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
