/*
 * Shows the category screen. After inflating its layout and binding views, it puts one
 * CategoryFragment into the container and wires the floating button to a dialog with two text
 * inputs. Confirming the dialog builds a Category from the two inputs and hands it to that same
 * fragment instance through addCategory. The fragment captured in onCreate is therefore the one
 * the dialog writes into.
 */
package com.allero.timenote.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;
import com.allero.timenote.entity.Category;
import com.allero.timenote.fragment.CategoryFragment;

/**
 * 类别页面，负责管理所有的类别，可以添加类别
 */
public class CategoryActivity extends BaseActivity {

    Toolbar toolbar;

    FrameLayout fragmentContainer;

    FloatingActionButton floatBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Binding has to follow setContentView, because the toolbar, container and button fields
        // are looked up in the inflated layout.
        ButterKnife.bind(this);

        ToolbarHelper.setup(this, toolbar, getString(R.string.category), R.drawable.ic_arrow_back_black_24dp);

        //展示的主页面 categoryFragment
        CategoryFragment fragment = new CategoryFragment();
        // The fragment is created here and kept in a local variable, so the button listener below
        // can reach it directly without looking it up again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();


        floatBtn.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(CategoryActivity.this);
            View dialogView = View.inflate(CategoryActivity.this, R.layout.dialog_two_input, null);
            builder.setTitle(R.string.create_category);
            builder.setView(dialogView);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                TextView titleTv = dialogView.findViewById(R.id.title_tv);
                TextView descTv = dialogView.findViewById(R.id.desc_tv);
                Category category = new Category();
                category.setCategoryName(titleTv.getText().toString());
                category.setCategoryDesc(descTv.getText().toString());
                // Empty inputs are not rejected, so a blank name and description reach addCategory
                // as empty strings.
                fragment.addCategory(category);
                dialog.dismiss();
            });
            builder.show();
        });
    }
}
