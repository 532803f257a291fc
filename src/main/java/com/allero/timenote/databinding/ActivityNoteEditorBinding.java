/*
 * Wraps the note editor layout's view tree and gives typed references to its fourteen named child
 * views and the root ConstraintLayout. Either inflate overload builds the tree from
 * R.layout.activity_note_editor and passes it to bind. bind looks each child up once, in a fixed
 * order, and stops at the first one that is absent. The constructor is private, so every instance
 * comes from bind with all fields set. The references are fixed at bind time and do not follow
 * later changes to the hierarchy.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.markdown.MarkdownEditorImpl;
import com.allero.markdown.MarkdownPreviewView;
import com.allero.timenote.R;
import com.allero.timenote.widget.AsrStateView;
import com.allero.timenote.widget.DesignEditMenu;
import com.allero.timenote.widget.EditorTitlePartView;
import com.allero.timenote.widget.v4.EditorToolbarV4;

public final class ActivityNoteEditorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView asrIv;

  @NonNull
  public final AsrStateView asrView;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final FloatingActionButton changeEditBtn;

  @NonNull
  public final DesignEditMenu editMenu;

  /**
   * Holds the ViewStub object itself. Once a ViewStub is inflated it removes itself from its
   * parent and is replaced by the new content, so this field then points at a detached stub; reach
   * the inflated views through the View that the stub's inflate returns.
   */
  @NonNull
  public final ViewStub findFunctionViewStub;

  @NonNull
  public final FrameLayout floatLayout;

  @NonNull
  public final MarkdownEditorImpl markdownEt;

  @NonNull
  public final MarkdownPreviewView markdownPreview;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final EditorTitlePartView titlePartView;

  @NonNull
  public final EditorToolbarV4 toolbar;

  /**
   * Follows the same ViewStub rule as findFunctionViewStub: after inflation this reference still
   * points at the stub, not at what replaced it.
   */
  @NonNull
  public final ViewStub turnPageView;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null.
   */
  private ActivityNoteEditorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView asrIv,
      @NonNull AsrStateView asrView, @NonNull FrameLayout bottomFrameLayout,
      @NonNull FloatingActionButton changeEditBtn, @NonNull DesignEditMenu editMenu,
      @NonNull ViewStub findFunctionViewStub, @NonNull FrameLayout floatLayout,
      @NonNull MarkdownEditorImpl markdownEt, @NonNull MarkdownPreviewView markdownPreview,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView smallTitleTv,
      @NonNull EditorTitlePartView titlePartView, @NonNull EditorToolbarV4 toolbar,
      @NonNull ViewStub turnPageView) {
    this.rootView = rootView;
    this.asrIv = asrIv;
    this.asrView = asrView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.changeEditBtn = changeEditBtn;
    this.editMenu = editMenu;
    this.findFunctionViewStub = findFunctionViewStub;
    this.floatLayout = floatLayout;
    this.markdownEt = markdownEt;
    this.markdownPreview = markdownPreview;
    this.nestedScrollview = nestedScrollview;
    this.smallTitleTv = smallTitleTv;
    this.titlePartView = titlePartView;
    this.toolbar = toolbar;
    this.turnPageView = turnPageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout parameters are not resolved against any
    // container; the result stays detached until the caller places it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attachment is always false here
    // because inflating with attachToRoot true would return the parent instead of this layout's
    // root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_note_editor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this block on its first null, and the only way to return normally
    // is from inside the block. Example: if asr_iv and asr_view are found but bottom_frame_layout
    // is not, the break leaves id at R.id.bottom_frame_layout and the message names that resource.
    missingId: {
      id = R.id.asr_iv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ImageView asrIv = ViewBindings.findChildViewById(rootView, id);
      if (asrIv == null) {
        break missingId;
      }

      id = R.id.asr_view;
      AsrStateView asrView = ViewBindings.findChildViewById(rootView, id);
      if (asrView == null) {
        break missingId;
      }

      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.change_edit_btn;
      FloatingActionButton changeEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeEditBtn == null) {
        break missingId;
      }

      id = R.id.edit_menu;
      DesignEditMenu editMenu = ViewBindings.findChildViewById(rootView, id);
      if (editMenu == null) {
        break missingId;
      }

      id = R.id.find_function_view_stub;
      // This lookup must run before the stub is inflated; after inflation the stub has left the
      // tree, the lookup returns null and bind throws.
      ViewStub findFunctionViewStub = ViewBindings.findChildViewById(rootView, id);
      if (findFunctionViewStub == null) {
        break missingId;
      }

      id = R.id.float_layout;
      FrameLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.markdown_et;
      MarkdownEditorImpl markdownEt = ViewBindings.findChildViewById(rootView, id);
      if (markdownEt == null) {
        break missingId;
      }

      id = R.id.markdown_preview;
      MarkdownPreviewView markdownPreview = ViewBindings.findChildViewById(rootView, id);
      if (markdownPreview == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTv == null) {
        break missingId;
      }

      id = R.id.title_part_view;
      EditorTitlePartView titlePartView = ViewBindings.findChildViewById(rootView, id);
      if (titlePartView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EditorToolbarV4 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.turn_page_view;
      ViewStub turnPageView = ViewBindings.findChildViewById(rootView, id);
      if (turnPageView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ActivityNoteEditorBinding((ConstraintLayout) rootView, asrIv, asrView,
          bottomFrameLayout, changeEditBtn, editMenu, findFunctionViewStub, floatLayout,
          markdownEt, markdownPreview, nestedScrollview, smallTitleTv, titlePartView, toolbar,
          turnPageView);
    }
    // getResourceName gives a name in the form package:type/entry, so the message is readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
