/*
 * Binds the activity_copy_markdown layout: a RelativeLayout root holding a toolbar, a nested
 * scroll view, a LinearLayout and a RelativeLayout container, two AppCompatEditText fields and a
 * MarkdownPreviewView. The inflate overloads inflate the tree unattached, optionally add it to a
 * parent, and pass it to bind. bind resolves all seven views in declaration order and stops at the
 * first id it cannot find, reporting that id in a NullPointerException. A finished instance
 * therefore always holds seven non-null views.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;

public final class ActivityCopyMarkdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout editRelayout;

  @NonNull
  public final RelativeLayout linearW;

  @NonNull
  public final AppCompatEditText markdownEt;

  @NonNull
  public final MarkdownPreviewView markdownPreview;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatEditText titleEt;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCopyMarkdownBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editRelayout, @NonNull RelativeLayout linearW,
      @NonNull AppCompatEditText markdownEt, @NonNull MarkdownPreviewView markdownPreview,
      @NonNull NestedScrollView scroll, @NonNull AppCompatEditText titleEt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editRelayout = editRelayout;
    this.linearW = linearW;
    this.markdownEt = markdownEt;
    this.markdownPreview = markdownPreview;
    this.scroll = scroll;
    this.titleEt = titleEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent type decide the root's
    // layout params without adding it yet; the conditional addView then attaches it, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_copy_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyMarkdownBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search, so the exception after the block names
    // whichever lookup failed first; the views after it are not searched.
    missingId: {
      id = R.id.editRelayout;
      // findViewById walks the whole subtree including the root, so nested views anywhere below
      // are found.
      LinearLayout editRelayout = rootView.findViewById(id);
      if (editRelayout == null) {
        break missingId;
      }

      id = R.id.linear_w;
      RelativeLayout linearW = rootView.findViewById(id);
      if (linearW == null) {
        break missingId;
      }

      id = R.id.markdownEt;
      AppCompatEditText markdownEt = rootView.findViewById(id);
      if (markdownEt == null) {
        break missingId;
      }

      id = R.id.markdownPreview;
      MarkdownPreviewView markdownPreview = rootView.findViewById(id);
      if (markdownPreview == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.titleEt;
      AppCompatEditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must really be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ActivityCopyMarkdownBinding((RelativeLayout) rootView, editRelayout, linearW,
          markdownEt, markdownPreview, scroll, titleEt, toolbar);
    }
    // getResourceName converts the int id into its package:id/entry name, for example the form
    // package:id/titleEt, which is then put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
