/*
 * Looks up PersonalActivity's toolbar and settings frame by id and assigns them to its fields;
 * unbind keeps no target and changes nothing.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class PersonalActivity_ViewBinding implements Unbinder {

    public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
