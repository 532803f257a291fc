/*
 * Fills MainActivity's seven view fields from the given root view, by id, from the view pager
 * through the drawer, toolbar and floating action button. Each lookup goes through
 * findRequiredViewAsType, which fails naming the quoted field when the id is absent or the view is
 * not of the stated class. The fields are assigned directly, so they must be reachable from this
 * package.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.allero.basework.customui.NoScrollViewPager;
import com.allero.timenote.R;

public class MainActivity_ViewBinding implements Unbinder {

	public MainActivity_ViewBinding(MainActivity activity, View view) {
		activity.viewPager = Utils.findRequiredViewAsType(view, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
		activity.bottomAppBar = Utils.findRequiredViewAsType(view, R.id.bottom_appbar, "field 'bottomAppBar'", BottomAppBar.class);
		activity.bottomNavigationView = Utils.findRequiredViewAsType(view, R.id.bottom_nav, "field 'bottomNavigationView'", BottomNavigationView.class);
		activity.navigationView = Utils.findRequiredViewAsType(view, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
		activity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
		// Toolbar is named by its full androidx class because this file imports no Toolbar type.
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
		activity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
	}

	@Override
	public void unbind() {
	}

}
