/*
 * Wraps the menu layout R.layout.layout_design_menu and keeps its child views in final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required id under the root and hands every view it finds to the
 * private constructor. If any lookup fails, bind throws at once, so a returned binding has a
 * non-null view in every field. The root must be a LinearLayout, because bind casts it to that
 * type.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Holds 36 child-view references plus the root. All are set once in the constructor and never
 * change, so one binding stays tied to the single view tree it was built from.
 */
public final class LayoutDesignMenuBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allStateLinLayout;

  @NonNull
  public final ImageView blockBackIv;

  /**
   * This field, fileScrollview and textScrollview are HorizontalScrollView containers; callers get
   * the scroll view itself and must go through it to reach anything inside that has no field here.
   */
  @NonNull
  public final HorizontalScrollView blockScrollview;

  @NonNull
  public final ImageView boldIv;

  @NonNull
  public final ImageView capsIv;

  @NonNull
  public final ImageView checklistIv;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView drawerIv;

  @NonNull
  public final ImageView fileBackIv;

  @NonNull
  public final HorizontalScrollView fileScrollview;

  @NonNull
  public final ImageView h1Iv;

  @NonNull
  public final ImageView h2Iv;

  @NonNull
  public final ImageView h3Iv;

  @NonNull
  public final ImageView italicIv;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final ImageView linkIv;

  @NonNull
  public final ImageView listIv;

  @NonNull
  public final ImageView micIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView moveBackIv;

  @NonNull
  public final ImageView moveForwardIv;

  @NonNull
  public final ImageView musicIv;

  /**
   * This field, openFileFrameLayout and openTextFrameLayout are typed FrameLayout. bind requires
   * the views under these ids to be of that class.
   */
  @NonNull
  public final FrameLayout openBlockFrameLayout;

  @NonNull
  public final FrameLayout openFileFrameLayout;

  @NonNull
  public final FrameLayout openTextFrameLayout;

  @NonNull
  public final ImageView orderedListIv;

  @NonNull
  public final ImageView pasteIv;

  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final ImageView quoteIv;

  @NonNull
  public final ImageView tableIv;

  @NonNull
  public final ImageView textBackIv;

  @NonNull
  public final HorizontalScrollView textScrollview;

  @NonNull
  public final ImageView unchecklistIv;

  @NonNull
  public final ImageView underlineIv;

  @NonNull
  public final ImageView videoIv;

  /**
   * Private, so bind is the only way to create a binding, and bind has already checked every
   * argument for null. The argument order must match the call in bind. Most parameters share the
   * ImageView type, so swapping two of them would still compile but would put the wrong view in a
   * field.
   */
  private LayoutDesignMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allStateLinLayout, @NonNull ImageView blockBackIv,
      @NonNull HorizontalScrollView blockScrollview, @NonNull ImageView boldIv,
      @NonNull ImageView capsIv, @NonNull ImageView checklistIv, @NonNull ImageView codeIv,
      @NonNull ImageView deleteIv, @NonNull ImageView drawerIv, @NonNull ImageView fileBackIv,
      @NonNull HorizontalScrollView fileScrollview, @NonNull ImageView h1Iv,
      @NonNull ImageView h2Iv, @NonNull ImageView h3Iv, @NonNull ImageView italicIv,
      @NonNull ImageView lineIv, @NonNull ImageView linkIv, @NonNull ImageView listIv,
      @NonNull ImageView micIv, @NonNull ImageView moreIv, @NonNull ImageView moveBackIv,
      @NonNull ImageView moveForwardIv, @NonNull ImageView musicIv,
      @NonNull FrameLayout openBlockFrameLayout, @NonNull FrameLayout openFileFrameLayout,
      @NonNull FrameLayout openTextFrameLayout, @NonNull ImageView orderedListIv,
      @NonNull ImageView pasteIv, @NonNull ImageView pictureIv, @NonNull ImageView quoteIv,
      @NonNull ImageView tableIv, @NonNull ImageView textBackIv,
      @NonNull HorizontalScrollView textScrollview, @NonNull ImageView unchecklistIv,
      @NonNull ImageView underlineIv, @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.allStateLinLayout = allStateLinLayout;
    this.blockBackIv = blockBackIv;
    this.blockScrollview = blockScrollview;
    this.boldIv = boldIv;
    this.capsIv = capsIv;
    this.checklistIv = checklistIv;
    this.codeIv = codeIv;
    this.deleteIv = deleteIv;
    this.drawerIv = drawerIv;
    this.fileBackIv = fileBackIv;
    this.fileScrollview = fileScrollview;
    this.h1Iv = h1Iv;
    this.h2Iv = h2Iv;
    this.h3Iv = h3Iv;
    this.italicIv = italicIv;
    this.lineIv = lineIv;
    this.linkIv = linkIv;
    this.listIv = listIv;
    this.micIv = micIv;
    this.moreIv = moreIv;
    this.moveBackIv = moveBackIv;
    this.moveForwardIv = moveForwardIv;
    this.musicIv = musicIv;
    this.openBlockFrameLayout = openBlockFrameLayout;
    this.openFileFrameLayout = openFileFrameLayout;
    this.openTextFrameLayout = openTextFrameLayout;
    this.orderedListIv = orderedListIv;
    this.pasteIv = pasteIv;
    this.pictureIv = pictureIv;
    this.quoteIv = quoteIv;
    this.tableIv = tableIv;
    this.textBackIv = textBackIv;
    this.textScrollview = textScrollview;
    this.unchecklistIv = unchecklistIv;
    this.underlineIv = underlineIv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same reference that was passed to bind, so views added to or removed from it are
    // seen through every field.
    return rootView;
  }

  @NonNull
  public static LayoutDesignMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached to
    // one. The caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. LayoutInflater would
    // otherwise return the parent instead of the layout root, and bind needs the layout root to
    // cast. Passing parent still gives the root layout params that suit that container.
    View root = inflater.inflate(R.layout.layout_design_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the id that was not found,
    // and the code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. A run that finds
    // every view returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.all_state_lin_layout;
      // findChildViewById searches below rootView and returns null when no view has the id.
      // Lookups run in alphabetical order of the ids, so only the first missing one is reported.
      // For example, if bold_iv and video_iv are both absent, the message names bold_iv.
      LinearLayout allStateLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (allStateLinLayout == null) {
        break missingId;
      }

      id = R.id.block_back_iv;
      ImageView blockBackIv = ViewBindings.findChildViewById(rootView, id);
      if (blockBackIv == null) {
        break missingId;
      }

      id = R.id.block_scrollview;
      // The declared variable type sets the generic return type. A view of another class under
      // this id fails here with ClassCastException, not with the missing-id exception.
      HorizontalScrollView blockScrollview = ViewBindings.findChildViewById(rootView, id);
      if (blockScrollview == null) {
        break missingId;
      }

      id = R.id.bold_iv;
      ImageView boldIv = ViewBindings.findChildViewById(rootView, id);
      if (boldIv == null) {
        break missingId;
      }

      id = R.id.caps_iv;
      ImageView capsIv = ViewBindings.findChildViewById(rootView, id);
      if (capsIv == null) {
        break missingId;
      }

      id = R.id.checklist_iv;
      ImageView checklistIv = ViewBindings.findChildViewById(rootView, id);
      if (checklistIv == null) {
        break missingId;
      }

      id = R.id.code_iv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.drawer_iv;
      ImageView drawerIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerIv == null) {
        break missingId;
      }

      id = R.id.file_back_iv;
      ImageView fileBackIv = ViewBindings.findChildViewById(rootView, id);
      if (fileBackIv == null) {
        break missingId;
      }

      id = R.id.file_scrollview;
      HorizontalScrollView fileScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fileScrollview == null) {
        break missingId;
      }

      id = R.id.h1_iv;
      ImageView h1Iv = ViewBindings.findChildViewById(rootView, id);
      if (h1Iv == null) {
        break missingId;
      }

      id = R.id.h2_iv;
      ImageView h2Iv = ViewBindings.findChildViewById(rootView, id);
      if (h2Iv == null) {
        break missingId;
      }

      id = R.id.h3_iv;
      ImageView h3Iv = ViewBindings.findChildViewById(rootView, id);
      if (h3Iv == null) {
        break missingId;
      }

      id = R.id.italic_iv;
      ImageView italicIv = ViewBindings.findChildViewById(rootView, id);
      if (italicIv == null) {
        break missingId;
      }

      id = R.id.line_iv;
      ImageView lineIv = ViewBindings.findChildViewById(rootView, id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.link_iv;
      ImageView linkIv = ViewBindings.findChildViewById(rootView, id);
      if (linkIv == null) {
        break missingId;
      }

      id = R.id.list_iv;
      ImageView listIv = ViewBindings.findChildViewById(rootView, id);
      if (listIv == null) {
        break missingId;
      }

      id = R.id.mic_iv;
      ImageView micIv = ViewBindings.findChildViewById(rootView, id);
      if (micIv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.move_back_iv;
      ImageView moveBackIv = ViewBindings.findChildViewById(rootView, id);
      if (moveBackIv == null) {
        break missingId;
      }

      id = R.id.move_forward_iv;
      ImageView moveForwardIv = ViewBindings.findChildViewById(rootView, id);
      if (moveForwardIv == null) {
        break missingId;
      }

      id = R.id.music_iv;
      ImageView musicIv = ViewBindings.findChildViewById(rootView, id);
      if (musicIv == null) {
        break missingId;
      }

      id = R.id.open_block_frame_layout;
      // Same rule for FrameLayout: a view under open_block_frame_layout that is not a FrameLayout
      // causes a ClassCastException on this assignment.
      FrameLayout openBlockFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBlockFrameLayout == null) {
        break missingId;
      }

      id = R.id.open_file_frame_layout;
      FrameLayout openFileFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (openFileFrameLayout == null) {
        break missingId;
      }

      id = R.id.open_text_frame_layout;
      FrameLayout openTextFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTextFrameLayout == null) {
        break missingId;
      }

      id = R.id.ordered_list_iv;
      ImageView orderedListIv = ViewBindings.findChildViewById(rootView, id);
      if (orderedListIv == null) {
        break missingId;
      }

      id = R.id.paste_iv;
      ImageView pasteIv = ViewBindings.findChildViewById(rootView, id);
      if (pasteIv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.quote_iv;
      ImageView quoteIv = ViewBindings.findChildViewById(rootView, id);
      if (quoteIv == null) {
        break missingId;
      }

      id = R.id.table_iv;
      ImageView tableIv = ViewBindings.findChildViewById(rootView, id);
      if (tableIv == null) {
        break missingId;
      }

      id = R.id.text_back_iv;
      ImageView textBackIv = ViewBindings.findChildViewById(rootView, id);
      if (textBackIv == null) {
        break missingId;
      }

      id = R.id.text_scrollview;
      HorizontalScrollView textScrollview = ViewBindings.findChildViewById(rootView, id);
      if (textScrollview == null) {
        break missingId;
      }

      id = R.id.unchecklist_iv;
      ImageView unchecklistIv = ViewBindings.findChildViewById(rootView, id);
      if (unchecklistIv == null) {
        break missingId;
      }

      id = R.id.underline_iv;
      ImageView underlineIv = ViewBindings.findChildViewById(rootView, id);
      if (underlineIv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // The root is cast only after all 36 lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException even when every child is present.
      return new LayoutDesignMenuBinding((LinearLayout) rootView, allStateLinLayout, blockBackIv,
          blockScrollview, boldIv, capsIv, checklistIv, codeIv, deleteIv, drawerIv, fileBackIv,
          fileScrollview, h1Iv, h2Iv, h3Iv, italicIv, lineIv, linkIv, listIv, micIv, moreIv,
          moveBackIv, moveForwardIv, musicIv, openBlockFrameLayout, openFileFrameLayout,
          openTextFrameLayout, orderedListIv, pasteIv, pictureIv, quoteIv, tableIv, textBackIv,
          textScrollview, unchecklistIv, underlineIv, videoIv);
    }
    // Turns the numeric id into its full resource name, e.g. com.allero.timenote:id/bold_iv,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. A layout file missing an id
    // surfaces as a crash the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
