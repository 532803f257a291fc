/*
 * Looks up the three required views of PaperStoreActivity's layout by id and assigns them to its
 * fields.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class PaperStoreActivity_ViewBinding implements Unbinder {

    public PaperStoreActivity_ViewBinding(PaperStoreActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * No reference to the activity is kept, and unbind leaves its fields as they are.
     */
    @Override
    public void unbind() {
    }

}
