/*
 * Assigns the activity's toolbar field from the inflated view by id, failing with the quoted field
 * name if the view is absent. Unbind does nothing.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class CloudActivity_ViewBinding implements Unbinder {
    public CloudActivity_ViewBinding(CloudActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
