/*
 * Gives typed access to the fragment_edit_function layout: a root LinearLayout and ten required
 * children. These are four EditFunctionView instances, two DesignSimpleItemView instances, three
 * TextViews and a FrameLayout. inflate creates the view tree and passes it to bind, which finds
 * all ten children and calls the private constructor only when none is missing. Every public field
 * therefore refers to a non-null view inside the tree returned by getRoot. A caller that already
 * holds an inflated tree can call bind directly and skip inflate.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.business.editor.widget.EditFunctionView;
import com.allero.timenote.widget.v3.DesignSimpleItemView;

public final class FragmentEditFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addressLinLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final DesignSimpleItemView categoryItemView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditFunctionView deleteView;

  @NonNull
  public final EditFunctionView exportView;

  @NonNull
  public final EditFunctionView searchReplaceView;

  @NonNull
  public final DesignSimpleItemView tagItemView;

  @NonNull
  public final EditFunctionView templateView;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so the only way to build the object is through bind, which has already checked each
   * argument against null.
   */
  private FragmentEditFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressLinLayout, @NonNull TextView addressTv,
      @NonNull DesignSimpleItemView categoryItemView, @NonNull TextView countTv,
      @NonNull EditFunctionView deleteView, @NonNull EditFunctionView exportView,
      @NonNull EditFunctionView searchReplaceView, @NonNull DesignSimpleItemView tagItemView,
      @NonNull EditFunctionView templateView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressLinLayout = addressLinLayout;
    this.addressTv = addressTv;
    this.categoryItemView = categoryItemView;
    this.countTv = countTv;
    this.deleteView = deleteView;
    this.exportView = exportView;
    this.searchReplaceView = searchReplaceView;
    this.tagItemView = tagItemView;
    this.templateView = templateView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root equal to the layout's own root view, which bind needs.
    // The addView below attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves id naming the failed view. Lookups
    // run from address_lin_layout to time_tv, so a layout missing both count_tv and tag_item_view
    // reports count_tv.
    missingId: {
      id = R.id.address_lin_layout;
      FrameLayout addressLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLinLayout == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.category_item_view;
      DesignSimpleItemView categoryItemView = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemView == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.delete_view;
      EditFunctionView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.export_view;
      EditFunctionView exportView = ViewBindings.findChildViewById(rootView, id);
      if (exportView == null) {
        break missingId;
      }

      id = R.id.search_replace_view;
      EditFunctionView searchReplaceView = ViewBindings.findChildViewById(rootView, id);
      if (searchReplaceView == null) {
        break missingId;
      }

      id = R.id.tag_item_view;
      DesignSimpleItemView tagItemView = ViewBindings.findChildViewById(rootView, id);
      if (tagItemView == null) {
        break missingId;
      }

      id = R.id.template_view;
      EditFunctionView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEditFunctionBinding((LinearLayout) rootView, addressLinLayout, addressTv,
          categoryItemView, countTv, deleteView, exportView, searchReplaceView, tagItemView,
          templateView, timeTv);
    }
    // Converts the stored ID into its resource name, e.g. package:id/time_tv, and throws a
    // NullPointerException naming it. A layout that lacks a required view therefore fails at bind
    // time instead of when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
