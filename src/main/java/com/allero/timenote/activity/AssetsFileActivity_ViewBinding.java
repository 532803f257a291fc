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

/**
 * Assigns each view field of AssetsFileActivity from the source view by layout id. The quoted text
 * names the target field. Each id and class must match the layout, and the fields cannot be
 * private because this class writes them directly.
 */
public class AssetsFileActivity_ViewBinding implements Unbinder {
    public AssetsFileActivity_ViewBinding(AssetsFileActivity target, View source) {
        target.tab = Utils.O000O0O00OO0OO0O0OO(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.toolbar = Utils.O000O0O00OO0OO0O0OO(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addBtn = Utils.O000O0O00OO0OO0O0OO(source, R.id.add_btn, "field 'addBtn'", Button.class);
        target.downloadBtn = Utils.O000O0O00OO0OO0O0OO(source, R.id.download_btn, "field 'downloadBtn'", Button.class);
        target.viewPager2 = Utils.O000O0O00OO0OO0O0OO(source, R.id.viewpager, "field 'viewPager2'", ViewPager2.class);
        target.progressBar = Utils.O000O0O00OO0OO0O0OO(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }
}
