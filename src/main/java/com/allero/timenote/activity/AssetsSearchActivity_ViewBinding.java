/*
 * Looks up the search screen's recycler, toolbar and refresh layout by id in the given root view
 * and stores each in the activity's matching field, cast to its type. unbind clears nothing.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class AssetsSearchActivity_ViewBinding implements Unbinder {
    public AssetsSearchActivity_ViewBinding(AssetsSearchActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
