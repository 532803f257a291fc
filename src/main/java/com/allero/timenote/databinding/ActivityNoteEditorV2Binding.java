/*
 * Gives typed references to the twelve named child views of R.layout.activity_note_editor_v2 and
 * its root ConstraintLayout, with the editing surface held as a VditorEditor under the markdown_et
 * id. Both inflate overloads produce a view tree that the inflater does not attach, and pass it to
 * bind. bind resolves each child once in declaration order. It then either returns a binding with
 * every field set or throws, naming the first id it could not find. All fields are final, so a
 * binding reflects the tree as it stood when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.widget.AsrStateView;
import com.allero.timenote.widget.DesignEditMenu;
import com.allero.timenote.widget.EditorTitlePartView;
import com.allero.timenote.widget.v4.EditorToolbarV4;
import com.allero.vditor.VditorEditor;

public final class ActivityNoteEditorV2Binding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it with the view it was given, cast to ConstraintLayout, so a
   * root of another type throws ClassCastException.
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
   * Stays pointing at the stub; after the stub is inflated it leaves the tree and its content has
   * to be taken from the View its inflate returns.
   */
  @NonNull
  public final ViewStub findFunctionViewStub;

  @NonNull
  public final FrameLayout floatLayout;

  /**
   * Typed as VditorEditor. If the view under markdown_et is of another class, the generic lookup
   * in bind fails with ClassCastException at the assignment rather than yielding null.
   */
  @NonNull
  public final VditorEditor markdownEt;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final EditorTitlePartView titlePartView;

  @NonNull
  public final EditorToolbarV4 toolbar;

  /**
   * Same ViewStub rule as findFunctionViewStub: this reference is not updated to the inflated
   * content.
   */
  @NonNull
  public final ViewStub turnPageView;

  private ActivityNoteEditorV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView asrIv,
      @NonNull AsrStateView asrView, @NonNull FrameLayout bottomFrameLayout,
      @NonNull FloatingActionButton changeEditBtn, @NonNull DesignEditMenu editMenu,
      @NonNull ViewStub findFunctionViewStub, @NonNull FrameLayout floatLayout,
      @NonNull VditorEditor markdownEt, @NonNull TextView smallTitleTv,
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
  public static ActivityNoteEditorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller receives a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than the parent;
    // attachment, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.activity_note_editor_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorV2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break names exactly the view that
    // failed.
    int id;
    // Any null lookup leaves this block by break and falls through to the exception; success
    // returns from inside. Example: if asr_iv through float_layout are found but markdown_et is
    // absent, id ends as R.id.markdown_et.
    missingId: {
      id = R.id.asr_iv;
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
      // Must happen while the stub is still in the hierarchy; binding a tree whose stub was
      // already inflated fails here.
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
      VditorEditor markdownEt = ViewBindings.findChildViewById(rootView, id);
      if (markdownEt == null) {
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

      // The root cast comes last, after all twelve children were found.
      return new ActivityNoteEditorV2Binding((ConstraintLayout) rootView, asrIv, asrView,
          bottomFrameLayout, changeEditBtn, editMenu, findFunctionViewStub, floatLayout, markdownEt,
          smallTitleTv, titlePartView, toolbar, turnPageView);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
