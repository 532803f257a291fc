/*
 * Binds the second timeline page item: a ConstraintLayout root holding four TimelineFunctionView
 * entries, a TextView, a toolbar and a LinearLayout. Both inflate overloads pass the inflated root
 * to bind, which checks the seven children in a fixed order. It throws a NullPointerException with
 * the first missing id, and otherwise builds the binding in one constructor call.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.widget.DesignToolbar;
import com.allero.timenote.widget.TimelineFunctionView;

public final class PageitemTimeline2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimelineFunctionView backtrackItem;

  @NonNull
  public final TimelineFunctionView cloudItem;

  @NonNull
  public final TimelineFunctionView paperItem;

  @NonNull
  public final TextView quickOperationTv;

  @NonNull
  public final TimelineFunctionView templateItem;

  @NonNull
  public final DesignToolbar toolbar;

  @NonNull
  public final LinearLayout topTwoLayout;

  /**
   * The first three TimelineFunctionView parameters sit in a row, so swapping two of them compiles
   * yet binds the wrong view. bind passes them in field order.
   */
  private PageitemTimeline2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TimelineFunctionView backtrackItem, @NonNull TimelineFunctionView cloudItem,
      @NonNull TimelineFunctionView paperItem, @NonNull TextView quickOperationTv,
      @NonNull TimelineFunctionView templateItem, @NonNull DesignToolbar toolbar,
      @NonNull LinearLayout topTwoLayout) {
    this.rootView = rootView;
    this.backtrackItem = backtrackItem;
    this.cloudItem = cloudItem;
    this.paperItem = paperItem;
    this.quickOperationTv = quickOperationTv;
    this.templateItem = templateItem;
    this.toolbar = toolbar;
    this.topTwoLayout = topTwoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageitemTimeline2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageitemTimeline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.pageitem_timeline2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageitemTimeline2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Example: if backtrack_item and cloud_item are found but paper_item is missing, the block
    // breaks with id set to R.id.paper_item. The four views after it are never looked up.
    missingId: {
      id = R.id.backtrack_item;
      TimelineFunctionView backtrackItem = ViewBindings.findChildViewById(rootView, id);
      if (backtrackItem == null) {
        break missingId;
      }

      id = R.id.cloud_item;
      TimelineFunctionView cloudItem = ViewBindings.findChildViewById(rootView, id);
      if (cloudItem == null) {
        break missingId;
      }

      id = R.id.paper_item;
      TimelineFunctionView paperItem = ViewBindings.findChildViewById(rootView, id);
      if (paperItem == null) {
        break missingId;
      }

      id = R.id.quick_operation_tv;
      TextView quickOperationTv = ViewBindings.findChildViewById(rootView, id);
      if (quickOperationTv == null) {
        break missingId;
      }

      id = R.id.template_item;
      TimelineFunctionView templateItem = ViewBindings.findChildViewById(rootView, id);
      if (templateItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DesignToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_two_layout;
      LinearLayout topTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTwoLayout == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root element; another root type throws
      // ClassCastException.
      return new PageitemTimeline2Binding((ConstraintLayout) rootView, backtrackItem, cloudItem,
          paperItem, quickOperationTv, templateItem, toolbar, topTwoLayout);
    }
    // Converts the int id into its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
