/*
 * Wraps the activity_search layout, giving typed access to its LinearLayout root, a TagGroup, a
 * RecyclerView, a title TextView, an ImageView and a nested LinearLayout named tag_parent_layout.
 * Both inflate overloads end in bind, which resolves the five ids one after another and throws a
 * NullPointerException naming the first id it cannot find. Callers reach the views through the
 * binding's public final fields, which are fixed at construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

import me.gujun.android.taggroup.TagGroup;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the TagGroup widget from the me.gujun taggroup library; the element with id
   * recommandTagGroup must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TagGroup recommandTagGroup;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView removeAllLeftTitle;

  @NonNull
  public final ImageView removeAllTagIv;

  @NonNull
  public final LinearLayout tagParentLayout;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TagGroup recommandTagGroup, @NonNull RecyclerView recycleview,
      @NonNull TextView removeAllLeftTitle, @NonNull ImageView removeAllTagIv,
      @NonNull LinearLayout tagParentLayout) {
    this.rootView = rootView;
    this.recommandTagGroup = recommandTagGroup;
    this.recycleview = recycleview;
    this.removeAllLeftTitle = removeAllLeftTitle;
    this.removeAllTagIv = removeAllTagIv;
    this.tagParentLayout = tagParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens through the manual
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recommandTagGroup;
      TagGroup recommandTagGroup = rootView.findViewById(id);
      if (recommandTagGroup == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.remove_all_left_title;
      TextView removeAllLeftTitle = rootView.findViewById(id);
      if (removeAllLeftTitle == null) {
        break missingId;
      }

      id = R.id.remove_all_tag_iv;
      ImageView removeAllTagIv = rootView.findViewById(id);
      if (removeAllTagIv == null) {
        break missingId;
      }

      id = R.id.tag_parent_layout;
      LinearLayout tagParentLayout = rootView.findViewById(id);
      if (tagParentLayout == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, recommandTagGroup, recycleview,
          removeAllLeftTitle, removeAllTagIv, tagParentLayout);
    }
    // id still holds the value set just before the failing lookup, so the message names that exact
    // view; for example, it names remove_all_tag_iv when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
