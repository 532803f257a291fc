/*
 * Lists the notes of one category, taking the category's id and title from the start intent, and
 * shows a placeholder layout when there are none. The category and its notes are loaded through
 * CategoryManager and NoteManager with a Schedulers scheduler and the main-thread scheduler, and
 * the callbacks update the screen. Tapping a note opens MarkDownActivity to edit it, and the
 * item's edit button offers moving it to trash or multi-select. The FAB starts a new note in this
 * category. mNoteList is shared with the adapter and changed in place, and after each change
 * refreshContentUI picks the list or the empty view and NoteEvents go to the default EventBus.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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
import com.allero.timenote.R;
import com.allero.timenote.adapter.CategoryDetailAdapter;
import com.allero.timenote.adapter.TimeLineAdapter;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.event.NoteEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个分类下面的笔记列表
 */
public class CategoryDetailListActivity extends BaseActivity {

    public static final String CATEGORY_KEY = "category_key";
    public static final String CATEGORY_NAME = "category_name";
    /**
     * Uses CategoryManager's simple name, so this activity's log lines appear under that tag.
     */
    public final static String TAG = CategoryManager.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Backing list for the adapter. It is appended to by the initial load, prepended to by editor
     * results and shrunk by trashing.
     */
    private List<Note> mNoteList = new ArrayList<>();

    private CategoryDetailAdapter mCategoryDetailAdapter;


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.recycler_layout)
    LinearLayout recyclerLayout;
    @BindView(R.id.empty_llayout)
    LinearLayout emptyLlayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Read from the CATEGORY_KEY extra; -1 when the extra is missing.
     */
    private long categoryId;
    /**
     * Filled only when findByIdsAsync calls back; until then it is null, and the FAB would pass
     * null to the editor.
     */
    private Category category;

    /**
     * Receives markRemovedAsync's result for oldNote. On true it starts moveAllToTrash, removes
     * the note locally, refreshes and announces the removal; on false it only shows an error
     * toast. The Boolean is unboxed, so it must not be null.
     */
    private void moveNoteToTrash(Note oldNote, Activity activity, Boolean isSuccessRemoved) {
        if (isSuccessRemoved) {
            // The callback is empty, so nothing here waits for or reacts to this call; the local
            // removal below goes ahead at once.
            CategoryManager.getInstance().moveAllToTrash().O000O0O0O00OOOO0O0O(Schedulers.O000O0O00OO0O0OOO0O())
                    .O000O0O00OOO0OOO0O0(AndroidSchedulers.mainThread())
                    .O000O0O0O00OO0OOOO0(result -> {
                    });
            // remove(Object) drops the first element equal to oldNote and does nothing if the list
            // no longer holds it.
            mNoteList.remove(oldNote);
            Toast.makeText(activity, R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
            refreshContentUI();
            // The event posts code 1 with the removed note.
            NoteEvent noteEvent = new NoteEvent(1, oldNote);
            EventBus.getDefault().O000O0O00OOO0O0OOO0(noteEvent);
        } else {
            Toast.makeText(activity, R.string.move_trash_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * which is the index of the tapped entry in the category_detail_dialog array: 0 trashes the
     * note at position, 1 starts multi-select from it, and any other value does nothing.
     */
    private void handleOperationChoice(int position, Activity activity, CategoryDetailAdapter categoryDetailAdapter, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The note is read before the async call, so the callback acts on this note even
                // if the list changes meanwhile.
                Note oldNote = mNoteList.get(position);
                NoteManager.getInstance()
                        .markRemovedAsync(oldNote.getId())
                        .O000O0O0O00OOOO0O0O(Schedulers.O000O0O00OO0O0OOO0O())
                        .O000O0O00OOO0OOO0O0(AndroidSchedulers.mainThread())
                        .O000O0O0O00OOO0O0OO(isSuccessRemoved -> moveNoteToTrash(oldNote, activity, isSuccessRemoved),
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // On failure the throwable's message is shown as a long
                                        // toast, and the list stays unchanged.
                                        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });
                break;
            case 1:
                categoryDetailAdapter.mutiSelect(toolbar, position);
                break;
        }
    }

    /**
     * All request codes are treated the same; only the operation_key extra decides what happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent has nothing to apply, and the toolbar alpha is left untouched.
        if (data == null) {
            return;
        }
        toolbar.getBackground().setAlpha(255);
        // The edited note comes from the shared AppSession, not from the Intent, and is read
        // before the switch runs.
        Note note = AppSession.getInstance().currentNote;
        int operation = data.getIntExtra("operation_key", -1);
        // -1 is both the default for a missing extra and a no-op signal, so such results return
        // before any event is sent.
        if (operation == -1) {
            return;
        }
        switch (operation) {
            // 1 inserts the session note at the top of the list; 2 only redraws, without changing
            // the list.
            case 1:
                mNoteList.add(0, AppSession.getInstance().currentNote);
                Log.d(TAG, "MARKDOWN = " + AppSession.getInstance().currentNote.toString() + "  list = " + mNoteList.toString());
                refreshContentUI();
                break;
            case 2:
                refreshContentUI();
                break;
        }
        // Every operation other than -1 is announced, including values the switch does not handle.
        EventBus.getDefault().O000O0O00OOO0O0OOO0(new NoteEvent(operation, note));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Full opacity, the same value onActivityResult applies again.
        toolbar.getBackground().setAlpha(255);

        mCategoryDetailAdapter = new CategoryDetailAdapter(R.layout.item_category_detail, mNoteList, this);
        mCategoryDetailAdapter.setOnItemEditClickListener(new TimeLineAdapter.OnItemEditClickListener() {
            @Override
            public void onItemEditClick(View view, int position) {
                showOperationDialog(CategoryDetailListActivity.this, mCategoryDetailAdapter, position);
            }
        });
        recycleview.setAdapter(mCategoryDetailAdapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        mCategoryDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mNoteList, the same list the adapter displays.
                MarkDownActivity.startMarkdownByEdit(CategoryDetailListActivity.this, mNoteList.get(position));
            }
        });

        // Both async loads below use this id.
        categoryId = getIntent().getLongExtra(CATEGORY_KEY, -1);
        CategoryManager.getInstance().findByIdsAsync(new long[]{categoryId}).O000O0O0O00OOOO0O0O(Schedulers.O000O0O00OO0O0OOO0O())
                .O000O0O00OOO0OOO0O0(AndroidSchedulers.mainThread())
                .O000O0O0O00OO0OOOO0(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> categories) {
                        Log.d(TAG, "category list = " + categories.toString());
                        // Only the first returned category is kept, and get(0) needs at least one
                        // match.
                        category = categories.get(0);
                    }
                });

        String title = getIntent().getStringExtra(CATEGORY_NAME);
        ToolbarHelper.initToolbar(this, toolbar, title, R.drawable.ic_arrow_back_black_24dp);
        NoteManager.getInstance().getNotesByCategoryAsync(categoryId).O000O0O0O00OOOO0O0O(Schedulers.O000O0O00OO0O0OOO0O())
                .O000O0O00OOO0OOO0O0(AndroidSchedulers.mainThread())
                .O000O0O0O00OOO0O0OO(new Consumer<List<Note>>() {
                               @Override
                               public void accept(List<Note> list) {
                                   // Results are appended, so any note inserted before the load
                                   // returned stays at the top.
                                   mNoteList.addAll(list);
                                   refreshContentUI();
                               }
                           }
                        , new ErrorConsumer());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CategoryDetailListActivity.this);
                builder.setTitle("请选择类型");
                String[] items;
                // There is only one entry, so which can only be 0.
                items = new String[]{"新建日记"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        System.currentTimeMillis();
                                        // Clears the shared session note before opening the editor
                                        // for this category.
                                        AppSession.getInstance().currentNote = null;
                                        MarkDownActivity.startMarkdownByCategory(CategoryDetailListActivity.this, category);

                                        break;

                                }
                            }
                        }
                );
                builder.show();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.category_detail_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.item_search);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(CategoryDetailListActivity.this, SearchActivity.class);
                startActivity(intent);
                // The search screen is already started; returning false leaves the click open to
                // further handling.
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }


    /**
     * Hides both containers and then shows exactly one: the empty layout when the list is empty,
     * otherwise the recycler container. The adapter is notified only in the non-empty case.
     */
    public void refreshContentUI() {
        recyclerLayout.setVisibility(View.GONE);
        emptyLlayout.setVisibility(View.GONE);

        if (mNoteList.size() == 0) {
            emptyLlayout.setVisibility(View.VISIBLE);
        } else {
            recyclerLayout.setVisibility(View.VISIBLE);
            mCategoryDetailAdapter.notifyDataSetChanged();
        }
    }

    public void showOperationDialog(Activity activity, CategoryDetailAdapter categoryDetailAdapter, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The position is captured here and passed to handleOperationChoice with the tapped
        // entry's index.
        builder.setItems(R.array.category_detail_dialog,
                (dialog, which) -> handleOperationChoice(position, activity, categoryDetailAdapter, dialog, which));

        builder.show();
    }
}
