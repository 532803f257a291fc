/*
 * Shows the notes of one category. It reads the category name and id from the launching intent,
 * shows the name in the toolbar and places a CategoryListFragment built for that id. Callers must
 * put both extras under the two public key constants.
 */
package com.allero.timenote.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;
import com.allero.timenote.fragment.CategoryListFragment;

/**
 * 分类下的笔记列表
 */
public class CategoryListActivity extends BaseActivity {

    public static final String KEY_CATEGORY_NAME = "category_name";
    public static final String KEY_CATEGORY_ID = "category_id";
    Toolbar toolbar;

    FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        ButterKnife.bind(this);
        // getStringExtra gives null when the name extra is missing, and that null is passed on as
        // the toolbar title.
        String categoryName = getIntent().getStringExtra(KEY_CATEGORY_NAME);
        // An intent without the id extra yields -1, which is handed to the fragment unchanged.
        long categoryId = getIntent().getLongExtra(KEY_CATEGORY_ID, -1);
        ToolbarHelper.setup(this, toolbar, categoryName, R.drawable.ic_arrow_back_black_24dp);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, CategoryListFragment.newInstance(categoryId));
        transaction.commit();
    }
}
