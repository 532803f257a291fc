/*
 * Lets the user search notes as they type, and keeps a history of past keywords that is shown as
 * tappable tags. On create, the history is read from preferences as a JSON string list and loaded
 * into the tag group. Tapping a tag puts its text into the search view. Each change to the query
 * text swaps between the tag panel and the result list. A non-empty or empty query is also run as
 * a wildcard search on the shared executor, matches are highlighted, and the results are swapped
 * into the adapter's list on the UI thread. The trash menu items only set a flag that decides
 * which search method later queries use.
 */
package com.allero.timenote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.R;
import com.allero.timenote.adapter.SearchAdapter;
import com.allero.timenote.entity.Note;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.gujun.android.taggroup.TagGroup;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key for the keyword history as a JSON array. NoteItemClickListener writes it and
     * onCreate reads it.
     */
    public static final String KEY_TAGS = "key_tags";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Backs the adapter and is mutated only on the UI thread, each time followed by
     * notifyDataSetChanged. NoteItemClickListener indexes into it by adapter position.
     */
    List<Note> noteList = new ArrayList<>();
    private SearchAdapter mainAdapter;
    private SearchView searchView;
    /**
     * Read on the executor thread when a search runs. It picks searchNotes when true and
     * searchNotesByText when false.
     */
    private boolean isIncludeTrash = false;
    @BindView(R.id.recommandTagGroup)
    TagGroup tagcontainerLayout;
    @BindView(R.id.remove_all_tag_iv)
    ImageView removeAllTagIv;

    @BindView(R.id.tag_parent_layout)
    LinearLayout tagParentLayout;

    /**
     * Holds the latest query text, so the result-tap listener can record it as a history tag.
     */
    String keyword = "";

    /**
     * Keyword history, newest first. It is replaced by the list parsed from preferences in
     * onCreate when one is stored.
     */
    List<String> tags = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        TagGroup tg = findViewById(R.id.recommandTagGroup);
        // Falls back to "" when nothing is stored, and the empty check then skips parsing, so tags
        // stays an empty list.
        String key_tags = (String) PreferenceHelper.get(NoteApplication.instance, KEY_TAGS, "");
        if (!TextUtils.isEmpty(key_tags)) {
            List<String> mTags = ApiClient.getInstance().getGson().fromJson(key_tags, new TypeToken<List<String>>() {
            }.getType());
            tags = mTags;
            tg.setTags(mTags);
        }
        tg.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Setting the query fires onQueryTextChange, which runs the search for the tapped
                // tag. Passing true also submits it.
                searchView.setQuery(tag, true);
            }
        });
        mainAdapter = new SearchAdapter(R.layout.item_note_main, noteList);
        // The listener gets the activity itself, because it reads noteList, tags and keyword at
        // tap time.
        mainAdapter.setOnItemClickListener(new NoteItemClickListener(this, tg));
        recycleview.setAdapter(mainAdapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        ToolbarHelper.setup(this, toolbar, "", R.drawable.ic_arrow_back_black_24dp);
        removeAllTagIv.setOnClickListener(this);
        // Hides the clear-history icon while there is no history.
        isRemoveAllShow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.search_toolbar_menu);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem includ_trash = menu.findItem(R.id.item_includ_trash);
        MenuItem includ_trash2 = menu.findItem(R.id.item_not_include_trash);
        includ_trash.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                isIncludeTrash = true;
                Toast.makeText(SearchActivity.this, "后续搜索结果会包含回收站内容", Toast
                        .LENGTH_SHORT).show();
                // Returning false lets the menu's normal handling continue after the flag is set.
                return false;
            }
        });
        includ_trash2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Toast.makeText(SearchActivity.this, "后续搜索结果不包含回收站内容", Toast
                        .LENGTH_SHORT).show();
                isIncludeTrash = false;
                return false;
            }
        });
        searchView = (SearchView) item.getActionView();
        searchView.onActionViewExpanded();
        searchView.setQueryHint("输入关键字");
        // The width is computed with integer division before multiplying. For example, 1080 / 3 *
        // 2 gives 720 pixels.
        searchView.setMaxWidth(getWindowManager().getDefaultDisplay().getWidth() / 3 * 2);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                // An empty query shows the tag history and hides the results. Any text does the
                // reverse.
                boolean isEmpty = TextUtils.isEmpty(s);
                tagParentLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                recycleview.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                isRemoveAllShow();
                keyword = s;
                // Runs for every keystroke, so several searches can be in flight at once.
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isIncludeTrash) {
                            // The query is wrapped in % on both sides, so "abc" becomes "%abc%"
                            // and matches the text anywhere, as in a SQL LIKE pattern.
                            tempNoteList = NoteManager.getInstance().searchNotes("%" + s + "%");
                        } else {
                            tempNoteList = NoteManager.getInstance().searchNotesByText("%" + s +
                                    "%");
                        }

                        // Highlighting happens here, off the UI thread, before the list is handed
                        // to the adapter.
                        highLightText(tempNoteList, s);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clears and refills the list, then notifies the adapter. A null
                                // result leaves the list empty.
                                noteList.clear();
                                if (tempNoteList != null) {
                                    noteList.addAll(tempNoteList);
                                }
                                mainAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    List<Note> tempNoteList = null;

    /**
     * Loads the notes with the given status on the io scheduler, then replaces the list and
     * refreshes the adapter on the main thread. Errors go to ErrorConsumer.
     */
    private void getOrRefreshInitData(int status) {
        NoteManager.getInstance().getNotesByStatusAsync(status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Note>>() {
                    @Override
                    public void accept(List<Note> notes) {
                        noteList.clear();
                        noteList.addAll(notes);
                        mainAdapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer());
    }

    /**
     * Mutates each note in place, wrapping every case-sensitive occurrence of key in a green font
     * tag. For example, key "day" turns the title "Today" into "To<font
     * color='#0BA85A'>day</font>". A null list is skipped.
     */
    private void highLightText(List<Note> tempNoteList, String key) {
        if (tempNoteList == null) {
            return;
        }
        for (int i = 0; i < tempNoteList.size(); i++) {
            Note note = tempNoteList.get(i);
            if (!TextUtils.isEmpty(note.getTitle()) && note.getTitle().contains(key)) {
                note.setTitle(note.getTitle().replace(key, "<font color='#0BA85A'>" + key
                        + "</font>"));
            }
            if (!TextUtils.isEmpty(note.getContent()) && note.getContent().contains(key)) {
                note.setContent(note.getContent().replace(key, "<font color='#0BA85A'>" + key
                        + "</font>"));
            }

        }
    }

    private void isRemoveAllShow() {
        // Despite its name, visible is true when the history is null or empty, and in that case
        // the icon is hidden.
        boolean visible = tags == null || tags.size() == 0;
        removeAllTagIv.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remove_all_tag_iv:
                // Clears all three copies of the history: the displayed tags, the stored
                // preference and the in-memory list.
                tagcontainerLayout.setTags(new ArrayList<String>());
                PreferenceHelper.put(NoteApplication.instance, KEY_TAGS, "");
                tags.clear();
                isRemoveAllShow();
                break;
        }
    }


}
