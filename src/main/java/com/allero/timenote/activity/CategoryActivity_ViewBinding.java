/*
 * Fills the activity's toolbar, fragment container and floating button fields by finding each id
 * in the given view and casting it to the field's type. The quoted field names are used in the
 * error raised when a required view is absent.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.floatBtn = Utils.findRequiredViewAsType(source, R.id.float_btn, "field 'floatBtn'", FloatingActionButton.class);
    }

    /**
     * Nothing is cleared on unbind, so the target keeps its view fields.
     */
    @Override
    public void unbind() {
    }
}
