/*
 * Binds the item_main_card layout to fourteen required views beneath a RelativeLayout root, among
 * them a CircleImageView, two plain View lines and a nested RelativeLayout. Both inflate overloads
 * end in bind. bind tries each id in alphabetical order of the fields and stops at the first
 * lookup that returns null. Only when all fourteen succeed is the private constructor called,
 * after which callers read the public final fields and use getRoot for the top-level view.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.basework.customui.CircleImageView;
import com.allero.timenote.R;

public final class ItemMainCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final CircleImageView civPoint;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivWeather;

  /**
   * lineBottom and lineTop are typed as plain View, so only View members such as setVisibility are
   * reachable without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order matches the order of the lookups in bind. The constructor does no null checks
   * of its own and relies on bind having found every view.
   */
  private ItemMainCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull CircleImageView civPoint, @NonNull ImageView contentIv, @NonNull ImageView editIv,
      @NonNull ImageView ivMood, @NonNull ImageView ivWeather, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull RelativeLayout re, @NonNull TextView tvCate,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.check = check;
    this.civPoint = civPoint;
    this.contentIv = contentIv;
    this.editIv = editIv;
    this.ivMood = ivMood;
    this.ivWeather = ivWeather;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.re = re;
    this.tvCate = tvCate;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes are
   * not turned into layout params.
   */
  @NonNull
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item's own root, which bind needs
    // to cast; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen lookups in a row. If a layout is missing both iv_mood and tv_date, the block breaks
    // at iv_mood, the earlier of the two, and tv_date is never checked.
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.civ_point;
      CircleImageView civPoint = rootView.findViewById(id);
      if (civPoint == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.iv_mood;
      ImageView ivMood = rootView.findViewById(id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Found as a plain View, so a widget of any type with this id satisfies the lookup.
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = rootView.findViewById(id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ItemMainCardBinding((RelativeLayout) rootView, check, civPoint, contentIv, editIv,
          ivMood, ivWeather, lineBottom, lineTop, re, tvCate, tvContent, tvDate, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
