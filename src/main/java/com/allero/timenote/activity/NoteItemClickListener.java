/*
 * Handles a tap on a search result by doing the storage work on the shared executor and the UI
 * work on the main thread. On the executor it puts the current keyword at the front of the
 * activity's tag history, saves that history as JSON in preferences, and reloads the tapped note
 * by id. Back on the UI thread it refreshes the tag group, stores the reloaded note as the
 * session's current note, and opens the Markdown editor in modify mode for a result.
 */
package com.allero.timenote.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.entity.Note;
import com.allero.basework.util.PreferenceHelper;

import me.gujun.android.taggroup.TagGroup;

class NoteItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchActivity activity;
    final TagGroup group;

    NoteItemClickListener(SearchActivity activity, TagGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Read on the UI thread at tap time. The note's time is later read from this captured
        // entry.
        Note note = activity.noteList.get(position);
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // Index 0 keeps the newest keyword first. Existing copies are not removed, so
                // tapping results for the same query adds that keyword again.
                activity.tags.add(0, activity.keyword);
                PreferenceHelper.put(NoteApplication.instance, SearchActivity.KEY_TAGS, ApiClient.getInstance
                        ().getGson().toJson(activity.tags));
                // The note is reloaded by id rather than taking the list entry, because
                // highLightText has already wrapped matches in that entry's title and content in
                // font tags.
                Note new_note = NoteManager.getInstance().getNoteById(note.getId());

                // TagGroup and activity calls must run on the main thread, so this step is posted
                // back there.
                activity.runOnUiThread(() -> openNoteEditor(group, new_note, position));

            }

            private void openNoteEditor(TagGroup tg, Note finalNote, int position) {
                tg.setTags(activity.tags);
                AppSession.getInstance().currentNote = finalNote;
                Intent intent = new Intent(activity, MarkDownActivity.class);
                intent.putExtra("operation_key", "operation_modify");
                intent.putExtra("MARKDOWN_INTENT_TIME", note.getTime());
                // Request code 1000 is the code the editor's result comes back under.
                activity.startActivityForResult(intent, 1000);
            }
        });


    }
}
