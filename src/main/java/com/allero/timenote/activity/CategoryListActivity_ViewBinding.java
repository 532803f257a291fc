/*
 * Assigns the activity's toolbar and fragment container from the inflated view by id. It fails
 * with the quoted field name when a required view is absent.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
    public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    /**
     * Unbinding does nothing, so both fields stay set.
     */
    @Override
    public void unbind() {
    }
}
