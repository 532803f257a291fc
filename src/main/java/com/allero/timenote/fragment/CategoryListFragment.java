/*
 * Lists the notes of one category, whose id comes from the fragment arguments set in newInstance,
 * in pages of 20 from NoteRepository. Row taps and long presses go to MainFragment's shared
 * helpers. A result for request 1000 whose "operation_key" extra is 2 makes the list redraw its
 * current data. Pending queries are disposed when the view is destroyed.
 */
package com.allero.timenote.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allero.basework.util.LogUtil;
import com.allero.basework.fragment.BasePullRefreshPageFragment;
import com.allero.timenote.O000O0O00OO0OO0O0OO.NoteRepository;
import com.allero.timenote.R;
import com.allero.timenote.adapter.MainAdapter;
import com.allero.timenote.entity.Note;

import java.util.List;

public class CategoryListFragment extends BasePullRefreshPageFragment<Note> {

    public static final String TAG = CategoryListFragment.class.getSimpleName();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The only shown way to set "category_id"; fetchData reads that argument and needs it present.
     */
    public static CategoryListFragment newInstance(long categoryId) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle arg = new Bundle();
        arg.putLong("category_id", categoryId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void setAdapterAndLayoutManager(RecyclerView recyclerView, List<Note> dataList) {
        MainAdapter myAdapter = new MainAdapter(R.layout.item_note_main, dataList);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same dataList passed to the adapter is handed on, so the position indexes the rows
        // on screen.
        myAdapter.setOnItemClickListener((adapter, view, position) -> MainFragment.startMarkdownActivity(this, dataList, position));
        myAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MainFragment.showOperationDialog(getActivity(), adapter, position);
            // Returning true reports the long click as consumed.
            return true;
        });
    }

    @Override
    public void fetchData(int firstPage) {
        // getArguments() returns null when the fragment was not made through newInstance, and this
        // call would then throw.
        long categoryId = getArguments().getLong("category_id");
        mDisposables.add(NoteRepository.getInstance().getNotesByCategory(categoryId, firstPage * 20, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((notes) -> {
            // A null or empty page is ignored, so the current list stays as it is instead of being
            // cleared.
            if (notes != null && notes.size() != 0) {
                refreshList(notes);
            }
        }, (e) -> {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }));

    }

    @Override
    public void onDestroyView() {
        // Cleared when the view goes away rather than in onDestroy, so no result reaches
        // refreshList or mRecycleview after they are gone; clear() leaves the container usable for
        // later fetches.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void loadInitData() {
        fetchData(mFirstPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult = " + requestCode + "   resultCode = " + resultCode);
        //update data
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null) {
                // A missing extra gives -1, which matches no branch.
                int operation = data.getIntExtra("operation_key", -1);
                LogUtil.d(TAG, "OPERATION = " + operation);
                if (operation == 2) {
                    // Only the existing rows are redrawn here; no new data is fetched.
                    if (mRecycleview.getAdapter() != null) {
                        mRecycleview.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }

    }
}
