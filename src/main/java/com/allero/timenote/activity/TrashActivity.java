/*
 * Shows the notes in the trash as a list and lets the user restore one, delete one permanently,
 * select several, or empty the whole trash. onCreate binds the views, registers with EventBus and
 * starts the first background load of removed notes. Each NoteEvent received after that cancels
 * any load still running and starts a new one. Loads run on the io scheduler and fill mNoteList on
 * the main thread, then refreshContentUI switches between the list and the empty placeholder.
 * Actions on a single note are picked from an item dialog and handled in handleItemAction.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.R;
import com.allero.timenote.adapter.TrashAdapter;
import com.allero.timenote.entity.Note;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TrashActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.top_relayout)
    RelativeLayout topRelayout;
    @BindView(R.id.recycler_layout)
    LinearLayout recyclerLayout;
    @BindView(R.id.empty_llayout)
    LinearLayout emptyLlayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Backing list passed to the adapter; each load refills it in place with clear then addAll
     * instead of replacing it.
     */
    private List<Note> mNoteList = new ArrayList<>();
    TrashAdapter adapter;
    /**
     * Holds the most recent removed-notes load so onDestroy and onSubscriber can cancel it; only
     * one load is tracked at a time.
     */
    private Disposable mLoadDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_note_list);
        // Binding must happen before fab is used on the next line, otherwise the bound fields are
        // still null.
        ButterKnife.bind(this);
        fab.setImageResource(R.drawable.ic_trash_b);
        // Registered here and unregistered in onDestroy; events from emptying the trash or
        // restoring a note arrive through onSubscriber.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        adapter = new TrashAdapter(R.layout.item_category_detail, mNoteList, this);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));

        // A tap and a long press both open the same action dialog for the item at that position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showTheDialog(position);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showTheDialog(position);
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
        ToolbarHelper.setup(this, toolbar, getString(R.string.trash), R.drawable.ic_arrow_back_black_24dp);
        mLoadDisposable = NoteManager.getInstance().getRemovedNotesAsync().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Note>>() {
                    @Override
                    public void accept(List<Note> notes) throws Exception {
                        // Clearing first keeps an earlier finished reload from being duplicated.
                        mNoteList.clear();
                        mNoteList.addAll(notes);
                        adapter.notifyDataSetChanged();
                        refreshContentUI();
                    }
                }, new ErrorConsumer());
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TrashActivity.this);
                builder.setTitle(R.string.ready_clear);
                builder.setMessage(R.string.cannot_resumed);
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                });
                // Only the confirm button empties the trash; cancel just closes the dialog.
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                    clearAllNotes(dialog, which);
                });
                builder.show();
            }

            // Runs the DAO's deleteAll on the shared executor, off the main thread, then posts a
            // NoteEvent. onSubscriber uses ThreadMode.MAIN, so the reload it starts is delivered
            // on the main thread even though the post comes from the executor.
            private void clearAllNotes(DialogInterface dialog, int which) {
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        NoteApplication.database.noteDao().deleteAll();
                        EventBus.getDefault().post(new NoteEvent(1, null));
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.category_detail_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling a pending load keeps its callback from touching the views after the activity
        // is gone.
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
    }

    /**
     * Every NoteEvent triggers a full reload of removed notes, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriber(NoteEvent event) {
        // Disposing the previous load first means only the newest result reaches mNoteList, so an
        // older, slower query cannot overwrite a newer one.
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
        mLoadDisposable = NoteManager.getInstance().getRemovedNotesAsync().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Note>>() {
                    @Override
                    public void accept(List<Note> notes) throws Exception {
                        mNoteList.clear();
                        mNoteList.addAll(notes);
                        adapter.notifyDataSetChanged();
                        refreshContentUI();
                    }
                }, new ErrorConsumer());

    }

    /**
     * Both containers are hidden first so that exactly one ends up visible: the placeholder when
     * the list holds 0 notes, the list otherwise.
     */
    public void refreshContentUI() {
        recyclerLayout.setVisibility(View.GONE);
        emptyLlayout.setVisibility(View.GONE);

        if (mNoteList.size() == 0) {
            emptyLlayout.setVisibility(View.VISIBLE);
        } else {
            recyclerLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    private void showTheDialog(int position) {
        // The note is read at click time and captured, so the later dialog choice acts on this
        // note even if the list changes in the meantime.
        Note note = adapter.getData().get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.trash_click_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleItemAction(note, position, dialog, which);
            }
        });
        builder.show();
    }

    private void handleItemAction(Note note, int position, DialogInterface dialog, int which) {
        // which is the index of the tapped entry in trash_click_dialog: 0 asks for confirmation
        // and then deletes permanently, 1 restores, and 2 starts multi-selection from this
        // position.
        switch (which) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.ready_delete);
                builder.setMessage(R.string.cannot_resumed);
                builder.setNegativeButton(R.string.cancel, (dialog2, w) -> {
                });
                builder.setPositiveButton(R.string.confirm, (dialog2, w) -> {
                    deleteNote(note, dialog2, w);
                });
                builder.show();
                break;
            case 1:
                // The restore and the category count update run on the executor. Toasts and
                // adapter changes must happen on the main thread, so that work is moved back with
                // runOnUiThread.
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        NoteManager.getInstance().restoreNote(note.getId());
                        CategoryManager.getInstance().updateAllNoteCounts();
                        TrashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This event also reaches this activity's own onSubscriber, which
                                // reloads the trash list.
                                NoteEvent event = new NoteEvent(1, AppSession.getInstance().currentNote);
                                EventBus.getDefault().post(event);
                                Toast.makeText(TrashActivity.this, R.string.resume_complete, Toast.LENGTH_SHORT).show();
                                Intent it = new Intent();
                                // The result is set here but only reaches the caller once this
                                // activity finishes.
                                it.putExtra("operation_key", 4);
                                setResult(Activity.RESULT_OK, it);
                                // Removing the note locally updates the list right away, without
                                // waiting for the reload.
                                adapter.getData().remove(note);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                });

                break;
            case 2:
                adapter.mutiSelect(toolbar, position);
                break;

        }
    }

    /**
     * The delete runs on the io scheduler, and both the success and the failure callbacks run on
     * the main thread.
     */
    private void deleteNote(Note note, DialogInterface dialog2, int w) {
        NoteManager.getInstance().deleteNoteAsync(note.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onNoteDeleted(note, result);
                }, err -> {
                    onDeleteError(err);
                });
    }

    private void onNoteDeleted(Note note, Boolean result) {

        // Only the local data changes here and no NoteEvent is posted, so no reload follows a
        // single delete; refreshContentUI shows the placeholder if this was the last note.
        adapter.getData().remove(note);
        adapter.notifyDataSetChanged();
        refreshContentUI();
        Toast.makeText(TrashActivity.this, R.string.delete_complete, Toast.LENGTH_SHORT).show();
    }

    private void onDeleteError(Throwable err) {
        // The throwable's own message is shown, and the long duration leaves time to read the
        // error text.
        Toast.makeText(TrashActivity.this, err.getMessage(), Toast.LENGTH_LONG).show();
    }


}
