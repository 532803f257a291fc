package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O;
import butterknife.Unbinder;

import com.allero.timenote.R;

/**
 * Fills the toolbar field of RecyclerActivity from source by its id.
 */
public class RecyclerActivity_ViewBinding implements Unbinder {
    public RecyclerActivity_ViewBinding(RecyclerActivity target, View source) {
        target.toolbar = O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOOO0(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
