/*
 * Provides typed access to close_iv and recyclerview in fragment_bottom_sheet_select, under a
 * LinearLayout root. inflate inflates the layout and passes the root to bind, which looks up
 * close_iv, then recyclerview, and throws NullPointerException naming the first one that is
 * absent. A binding is returned only when both are found.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allero.timenote.R;

public final class FragmentBottomSheetSelectBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. A root of another type throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentBottomSheetSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the missing view. For example, id is
    // R.id.recyclerview when close_iv was found but the list was not.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentBottomSheetSelectBinding((LinearLayout) rootView, closeIv, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
