package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

/**
 * Assigns the three view fields of AssetsSearchActivity from the source view by layout id. The
 * quoted text names each field, which therefore cannot be private.
 */
public class AssetsSearchActivity_ViewBinding implements Unbinder {
    public AssetsSearchActivity_ViewBinding(AssetsSearchActivity target, View source) {
        target.recyclerView = Utils.O000O0O00OO0OO0O0OO(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.O000O0O00OO0OO0O0OO(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.O000O0O00OO0OO0O0OO(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }
}
