/*
 * Wraps the item_tab_icon layout, whose root is itself an ImageButton, so bind looks up no
 * children and only checks for null and casts. getRoot and the icon field both return that same
 * button.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class ItemTabIconBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton icon;

  private ItemTabIconBinding(@NonNull ImageButton rootView, @NonNull ImageButton icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the button, and the cast in
    // bind would then fail. Keeping it false and adding the view by hand avoids that.
    View root = inflater.inflate(R.layout.item_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageButton. The same object is then
    // stored in both fields.
    ImageButton icon = (ImageButton) rootView;

    return new ItemTabIconBinding((ImageButton) rootView, icon);
  }
}
