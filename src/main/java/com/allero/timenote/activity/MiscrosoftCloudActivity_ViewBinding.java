/*
 * Binds the activity's toolbar and settings fields by looking up their ids in the source view as
 * the required types. unbind leaves both fields as they are.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class MiscrosoftCloudActivity_ViewBinding implements Unbinder {

    public MiscrosoftCloudActivity_ViewBinding(MiscrosoftCloudActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.settings = Utils.findRequiredViewAsType(source,
                R.id.settings,"field 'settings'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
