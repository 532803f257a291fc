/*
 * Shows the trash screen. It sets up the toolbar with the trash title and back icon, then places a
 * new RecyclerFragment in the fragment_container_re container.
 */
package com.allero.timenote.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;
import com.allero.timenote.fragment.RecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收站页面
 */
public class RecyclerActivity extends BaseActivity {


    List<Note> recyData = new ArrayList<>();

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recycler);
        ButterKnife.bind(this);
        ToolbarHelper.setup(this, toolbar, getString(R.string.trash), R.drawable.ic_arrow_back_black_24dp);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container, such as one restored after the
        // activity is recreated, for a fresh instance.
        transaction.replace(R.id.fragment_container_re, new RecyclerFragment());
        transaction.commit();
    }


}
