/*
 * Binds MainTopPaperActivity's recycler, swipe layout and toolbar fields from the root view by id.
 * Binding fails, naming the quoted field, if a view is missing or of another type.
 * ButterKnife.bind in onCreate runs after setContentView, so these ids are already inflated.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class MainTopPaperActivity_ViewBinding implements Unbinder {

	public MainTopPaperActivity_ViewBinding(MainTopPaperActivity activity, View view) {
		activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
		activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
	}

	@Override
	public void unbind() {
	}

}
