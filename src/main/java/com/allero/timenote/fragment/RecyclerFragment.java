/*
 * Lists trashed notes in pages loaded from NoteRepository and lets the user act on each one.
 * Tapping a note opens a choice dialog: the first entry asks for confirmation and then deletes the
 * note, and the second restores it. A restore also sets the activity result to RESULT_OK with
 * operation_key 4, which MainFragment's onActivityResult answers with a full reload when that
 * result reaches it. The floating button asks for confirmation and then clears the whole trash,
 * passing this fragment and the adapter to ClearAllConsumer. Every repository call runs on the io
 * scheduler and updates views on the main thread, and errors are logged and shown as a toast.
 */
package com.allero.timenote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.basework.fragment.BasePullRefreshPageFragment;
import com.allero.timenote.R;
import com.allero.timenote.adapter.MainAdapter;
import com.allero.timenote.entity.Note;
import com.allero.timenote.manager.NoteRepository;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 回收站页面
 */
public class RecyclerFragment extends BasePullRefreshPageFragment<Note> {
    public static final String TAG = RecyclerFragment.class.getSimpleName();
    /**
     * Looked up from rootView when the adapter is set up, so the layout from getLayoutId must
     * contain float_btn or setting its listener fails.
     */
    private FloatingActionButton floatingActionButton;


    @Override
    public void fetchData(int page) {
        NoteRepository.getInstance()
                .loadNotes(1, curPage * 20, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notes -> {
                    refreshList(notes);
                }, throwable -> {
                    Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                });
    }

    @Override
    public void loadInitData() {
        fetchData(mFirstPage);
    }

    @Override
    protected void setAdapterAndLayoutManager(RecyclerView mRecycleview, List<Note> mDataList) {
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built over the mDataList argument, and the click handlers work through
        // baseQuickAdapter.getData(), so their removals change the adapter's own list.
        final MainAdapter mainAdapter = new MainAdapter(R.layout.item_note_main, mDataList);
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The note is captured now, so later removals find it by object rather than by a
                // position that may have shifted by the time the request returns.
                final Note note = (Note) baseQuickAdapter.getData().get(i);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(R.array.trash_click_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This i is the dialog entry index and hides the row index of the same
                        // name. Entries past 1 do nothing.
                        switch (i) {
                            case 0:
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                builder1.setTitle(R.string.ready_delete);
                                builder1.setMessage(R.string.cannot_resumed);
                                // Cancel has no action, so the dialog just closes.
                                builder1.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder1.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        NoteRepository
                                                .getInstance()
                                                .deleteNote(note.getId())
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(aVoid -> {
                                                    // Removed by object only after the repository call
                                                    // completes, so on an error the row stays.
                                                    baseQuickAdapter.getData().remove(note);
                                                    baseQuickAdapter.notifyDataSetChanged();
                                                    Toast.makeText(getActivity(), R.string.delete_complete, Toast.LENGTH_SHORT).show();
                                                }, throwable -> {
                                                    Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
                                                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                                                });
                                    }
                                });
                                builder1.show();
                                break;
                            case 1:
                                NoteRepository
                                        .getInstance()
                                        .restoreNote(note.getId()).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aVoid -> {
                                            Toast.makeText(getActivity(), R.string.resume_complete, Toast.LENGTH_SHORT).show();
                                            // The result is set on each restore, so after several
                                            // restores the last one stands, and each carries code
                                            // 4.
                                            Intent intent = new Intent();
                                            intent.putExtra("operation_key", 4);
                                            getActivity().setResult(Activity.RESULT_OK, intent);
                                            baseQuickAdapter.getData().remove(note);
                                            baseQuickAdapter.notifyDataSetChanged();
                                        }, (throwable) -> {
                                            Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
                                            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                                        });
                                break;
                        }


                    }
                });
                builder.show();

            }
        });
        mRecycleview.setAdapter(mainAdapter);
        // rootView comes from the base class and must already be inflated when this runs.
        floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.float_btn);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.ready_clear);
                builder.setMessage(R.string.cannot_resumed);
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        NoteRepository
                                .getInstance()
                                .clearTrash()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ClearAllConsumer(RecyclerFragment.this, mainAdapter), new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
                                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });

                    }
                });
                builder.show();

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_recycler;
    }


}
