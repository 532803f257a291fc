/*
 * Binds the layout_property layout: a LinearLayout root with three TextViews for delete, rotate
 * and scale, plus a VerticalSeekBar. bind finds the four children by id in a fixed order. It
 * returns a binding whose public fields are all non-null, or throws naming the first id it could
 * not find. Unlike the other roots here, this root is a LinearLayout.
 */
package com.belraria.artboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraria.artboard.R;
import com.belraria.artboard.widget.VerticalSeekBar;

public final class LayoutPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView rotateTv;

  @NonNull
  public final TextView scaleTv;

  @NonNull
  public final VerticalSeekBar seekbar;

  private LayoutPropertyBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteTv,
      @NonNull TextView rotateTv, @NonNull TextView scaleTv, @NonNull VerticalSeekBar seekbar) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.rotateTv = rotateTv;
    this.scaleTv = scaleTv;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds the four ids will do for the lookups, but the root itself must be
   * a LinearLayout or the final cast throws.
   */
  @NonNull
  public static LayoutPropertyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.rotate_tv;
      TextView rotateTv = rootView.findViewById(id);
      if (rotateTv == null) {
        break missingId;
      }

      id = R.id.scale_tv;
      TextView scaleTv = rootView.findViewById(id);
      if (scaleTv == null) {
        break missingId;
      }

      // R.id.seekbar is the same id that LayoutPenSizeBinding looks up, but here the view under it
      // must be a VerticalSeekBar; a view of another class under that id fails the assignment
      // cast.
      id = R.id.seekbar;
      VerticalSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      return new LayoutPropertyBinding((LinearLayout) rootView, deleteTv, rotateTv, scaleTv,
          seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
