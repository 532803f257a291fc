/*
 * Assigns eight views found by id in the root view to fields of a CategoryDetailActivity. It keeps
 * the activity so that unbind can later set those same fields back to null. The constructor runs
 * first, and unbind may then run once.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here means the bindings are already
     * cleared.
     */
    private CategoryDetailActivity target;

    public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target, View source) {
        this.target = target;

        // Each field gets the result of Utils.O000O0O00OO0OO0O0OO, called with the root view, a
        // layout id, the field description and the class the field expects.
        target.toolbar = Utils.O000O0O00OO0OO0O0OO(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycleview = Utils.O000O0O00OO0OO0O0OO(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.topRelayout = Utils.O000O0O00OO0OO0O0OO(source, R.id.top_relayout, "field 'topRelayout'", LinearLayout.class);
        target.recyclerLayout = Utils.O000O0O00OO0OO0O0OO(source, R.id.recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
        target.emptyLlayout = Utils.O000O0O00OO0OO0O0OO(source, R.id.empty_llayout, "field 'emptyLlayout'", LinearLayout.class);
        target.fab = Utils.O000O0O00OO0OO0O0OO(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.subCategoryRecyclerview = Utils.O000O0O00OO0OO0O0OO(source, R.id.sub_category_recyclerview, "field 'subCategoryRecyclerview'", RecyclerView.class);
        target.progressBar = Utils.O000O0O00OO0OO0O0OO(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CategoryDetailActivity target = this.target;
        // A second unbind call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its activity reference before clearing the fields.
        this.target = null;

        // Nulls exactly the eight fields the constructor set, in the same order.
        target.toolbar = null;
        target.recycleview = null;
        target.topRelayout = null;
        target.recyclerLayout = null;
        target.emptyLlayout = null;
        target.fab = null;
        target.subCategoryRecyclerview = null;
        target.progressBar = null;
    }
}
