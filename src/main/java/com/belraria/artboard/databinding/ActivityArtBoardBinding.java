/*
 * Holds typed references to the views of the activity_art_board layout: an ArtBoard, a
 * MaterialCardView, a LinearLayout, a PropertyView, eight ImageViews and two ImageButtons. The
 * static inflate methods build the layout and pass its root to bind. bind looks up each child by
 * id once and either returns a binding whose public fields are all set or throws naming the first
 * child it could not find. Callers read the fields instead of repeating findViewById and show
 * getRoot.
 */
package com.belraria.artboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.belraria.artboard.ArtBoard;
import com.belraria.artboard.R;
import com.belraria.artboard.widget.PropertyView;

public final class ActivityArtBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArtBoard artboard;

  @NonNull
  public final MaterialCardView bottomCardview;

  @NonNull
  public final ImageView closeSaveBtn;

  @NonNull
  public final ImageView colorBtn;

  @NonNull
  public final ImageView earaserIv;

  @NonNull
  public final LinearLayout menuParentLlayout;

  @NonNull
  public final ImageView penIv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final PropertyView propertyView;

  @NonNull
  public final ImageButton redoIb;

  @NonNull
  public final ImageView shapeIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView textIv;

  @NonNull
  public final ImageButton undoIb;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the life of the binding; the references are fixed and are not looked up again if the hierarchy
   * later changes.
   */
  private ActivityArtBoardBinding(@NonNull FrameLayout rootView, @NonNull ArtBoard artboard,
      @NonNull MaterialCardView bottomCardview, @NonNull ImageView closeSaveBtn,
      @NonNull ImageView colorBtn, @NonNull ImageView earaserIv,
      @NonNull LinearLayout menuParentLlayout, @NonNull ImageView penIv, @NonNull ImageView photoIv,
      @NonNull PropertyView propertyView, @NonNull ImageButton redoIb, @NonNull ImageView shapeIv,
      @NonNull ImageView shareIv, @NonNull ImageView textIv, @NonNull ImageButton undoIb) {
    this.rootView = rootView;
    this.artboard = artboard;
    this.bottomCardview = bottomCardview;
    this.closeSaveBtn = closeSaveBtn;
    this.colorBtn = colorBtn;
    this.earaserIv = earaserIv;
    this.menuParentLlayout = menuParentLlayout;
    this.penIv = penIv;
    this.photoIv = photoIv;
    this.propertyView = propertyView;
    this.redoIb = redoIb;
    this.shapeIv = shapeIv;
    this.shareIv = shareIv;
    this.textIv = textIv;
    this.undoIb = undoIb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone and not attached; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built from it. Attaching is
    // left to the next step so that inflate returns the layout root, not the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.activity_art_board, parent, false);
    // Passing true with a null parent throws a NullPointerException on the next line, so
    // attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout, because the final cast throws a
   * ClassCastException for any other view type; the lookups search its whole subtree.
   */
  @NonNull
  public static ActivityArtBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves the
    // id of the first missing view. Lookups run in the listed order, so with several views absent
    // only the earliest is reported, starting with artboard.
    missingId: {
      id = R.id.artboard;
      ArtBoard artboard = rootView.findViewById(id);
      if (artboard == null) {
        break missingId;
      }

      id = R.id.bottom_cardview;
      MaterialCardView bottomCardview = rootView.findViewById(id);
      if (bottomCardview == null) {
        break missingId;
      }

      id = R.id.close_save_btn;
      ImageView closeSaveBtn = rootView.findViewById(id);
      if (closeSaveBtn == null) {
        break missingId;
      }

      id = R.id.color_btn;
      ImageView colorBtn = rootView.findViewById(id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.earaser_iv;
      ImageView earaserIv = rootView.findViewById(id);
      if (earaserIv == null) {
        break missingId;
      }

      id = R.id.menu_parent_llayout;
      LinearLayout menuParentLlayout = rootView.findViewById(id);
      if (menuParentLlayout == null) {
        break missingId;
      }

      id = R.id.pen_iv;
      ImageView penIv = rootView.findViewById(id);
      if (penIv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = rootView.findViewById(id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.property_view;
      PropertyView propertyView = rootView.findViewById(id);
      if (propertyView == null) {
        break missingId;
      }

      id = R.id.redo_ib;
      ImageButton redoIb = rootView.findViewById(id);
      if (redoIb == null) {
        break missingId;
      }

      id = R.id.shape_iv;
      ImageView shapeIv = rootView.findViewById(id);
      if (shapeIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.text_iv;
      ImageView textIv = rootView.findViewById(id);
      if (textIv == null) {
        break missingId;
      }

      id = R.id.undo_ib;
      ImageButton undoIb = rootView.findViewById(id);
      if (undoIb == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityArtBoardBinding((FrameLayout) rootView, artboard, bottomCardview,
          closeSaveBtn, colorBtn, earaserIv, menuParentLlayout, penIv, photoIv, propertyView,
          redoIb, shapeIv, shareIv, textIv, undoIb);
    }
    // Turns the numeric id back into its resource name, ending in id/undo_ib for example, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
