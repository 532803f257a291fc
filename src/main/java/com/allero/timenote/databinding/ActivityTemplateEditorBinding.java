/*
 * Wraps the activity_template_editor layout, exposing its LinearLayout root, an edit menu, an
 * editor toolbar, a Markdown editor, a Markdown preview and a title part view, plus the root again
 * under the name linear. bind locates the five child views with ViewBindings.findChildViewById in
 * a fixed order and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that failed. The inflate
 * overloads create the tree and funnel into bind.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allero.markdown.MarkdownEditorImpl;
import com.allero.markdown.MarkdownPreviewView;
import com.allero.timenote.widget.DesignEditMenu;
import com.allero.timenote.widget.EditorTitlePartView;
import com.allero.timenote.widget.v4.EditorToolbarV4;
import com.allero.timenote.R;

public final class ActivityTemplateEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignEditMenu editMenu;

  @NonNull
  public final EditorToolbarV4 editorToolbar;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final MarkdownEditorImpl markdownEt;

  @NonNull
  public final MarkdownPreviewView markdownPreview;

  @NonNull
  public final EditorTitlePartView titlePartView;

  private ActivityTemplateEditorBinding(@NonNull LinearLayout rootView, @NonNull DesignEditMenu editMenu, @NonNull EditorToolbarV4 editorToolbar, @NonNull LinearLayout linear, @NonNull MarkdownEditorImpl markdownEt, @NonNull MarkdownPreviewView markdownPreview, @NonNull EditorTitlePartView titlePartView) {
    this.rootView = rootView;
    this.editMenu = editMenu;
    this.editorToolbar = editorToolbar;
    this.linear = linear;
    this.markdownEt = markdownEt;
    this.markdownPreview = markdownPreview;
    this.titlePartView = titlePartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup returns null the code after the
    // block reports exactly that id.
    int id;
    missingId: {
      id = R.id.edit_menu;
      // ViewBindings.findChildViewById searches beneath the root's children instead of matching
      // the root itself.
      DesignEditMenu editMenu = ViewBindings.findChildViewById(rootView, id);
      if (editMenu == null) {
        break missingId;
      }

      id = R.id.editor_toolbar;
      EditorToolbarV4 editorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editorToolbar == null) {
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

      id = R.id.title_part_view;
      EditorTitlePartView titlePartView = ViewBindings.findChildViewById(rootView, id);
      if (titlePartView == null) {
        break missingId;
      }

      // No lookup is needed because linear is the root cast to LinearLayout; once that cast
      // succeeds, linear cannot be missing.
      LinearLayout linear = (LinearLayout) rootView;

      return new ActivityTemplateEditorBinding((LinearLayout) rootView, editMenu, editorToolbar, linear, markdownEt, markdownPreview, titlePartView);
    }
    // For example, if only markdown_et is absent, edit_menu and editor_toolbar are found, id is
    // left at markdown_et, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
