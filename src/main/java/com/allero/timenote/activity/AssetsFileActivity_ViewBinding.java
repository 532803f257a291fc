/*
 * Finds six required views in the given root view by id and assigns each one, cast to its widget
 * type, to a field of the AssetsFileActivity. unbind is empty, so the activity keeps these view
 * references after unbinding.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.allero.timenote.R;

public class AssetsFileActivity_ViewBinding implements Unbinder {
    public AssetsFileActivity_ViewBinding(AssetsFileActivity target, View source) {
        // findRequiredViewAsType fails if the id is absent or the view has another type, and uses
        // the quoted field name in its message.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", Button.class);
        target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'downloadBtn'", Button.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager2'", ViewPager2.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
