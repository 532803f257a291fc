package com.allero.timenote.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.O000O0O00OOO0O0OOO0_2;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.O000O0O00OO0OO0OOO0.O000O0O00OO0OO0OO0O_2;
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
        ButterKnife.O000O0O00OO0O0OOO0O(this);
        // The toolbar title comes from R.string.trash.
        O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOO0O(this, toolbar, getString(R.string.trash), R.drawable.ic_arrow_back_black_24dp);

        O000O0O00OOO0O0OOO0_2 transaction = getSupportFragmentManager().O000O0O00OO0O0OOO0O();
        // This activity uses fragment_container_re, not fragment_container, so activity_recycler
        // must provide that id.
        transaction.O000O0O00OO0O0OOOO0(R.id.fragment_container_re, new RecyclerFragment());
        transaction.O000O0O00OO0O0OOO0O();
    }


}
