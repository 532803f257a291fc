/*
 * Lists notes from the trash and adds a multi-select mode driven by a popup with delete, restore
 * and close actions. Calling mutiSelect swaps the item click listener for one that toggles notes
 * in selectList. mutiBack ends the mode and puts back the listener saved by
 * setOnItemClickListenerFit. Delete and restore run their database work on the session executor
 * and refresh category counts. They then return to the UI thread to leave select mode and post a
 * NoteEvent.
 */
package com.allero.timenote.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allero.basework.util.TimeUtils;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.R;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.entity.Note;
import com.allero.timenote.event.NoteEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TrashAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {
    /**
     * True while multi-select mode is on; convert reads it to show or hide the check icons.
     */
    boolean isSelect = false;
    /**
     * Notes chosen in select mode. Membership uses List.contains and remove, so it follows Note's
     * equals.
     */
    List<Note> selectList = new ArrayList<>();
    /**
     * The normal click listener, kept so mutiBack can restore it after select mode replaces it.
     */
    private OnItemClickListener mOnItemClickListener;

    public TrashAdapter(int layoutResId, List<Note> data, Activity activity) {
        super(layoutResId, data);
        multiSelectPopupWindow = new MultiSelectRecyPopup(activity);

        multiSelectPopupWindow.setListener(new MultiSelectRecyPopup.Listener() {
            @Override
            public void onDelete() {

                // Delete asks for confirmation first, and the message shows how many notes are
                // selected.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.ready_delete);
                builder.setMessage(activity.getString(R.string.now_select, selectList.size()));
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies the selection so that later taps, or mutiBack clearing
                        // selectList, cannot change the notes the background loop deletes.
                        final List<Note> toDelete = new ArrayList<>(selectList);
                        AppSession.getInstance().executor.execute(new Runnable() {
                            @Override
                            public void run() {

                                for (int i = 0; i < toDelete.size(); i++) {
                                    Note note = toDelete.get(i);
                                    // Runs one DAO delete per selected note, off the UI thread.
                                    NoteApplication.database.noteDao().delete(note);
                                }
                                // Counts are recomputed once, after all deletes, so the categories
                                // reflect the removed notes.
                                CategoryManager.getInstance().updateAllNoteCounts();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
                                        // Event code 2 with no note; it is posted after the
                                        // adapter has left select mode.
                                        NoteEvent noteEvent = new NoteEvent(2, null);
                                        mutiBack();
                                        EventBus.getDefault().post(noteEvent);
                                    }
                                });
                            }
                        });
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();

            }

            @Override
            public void onClose() {
                mutiBack();

            }

            @Override
            public void onResume() {
                // Restore needs no confirmation, but it snapshots the selection for the same
                // reason delete does.
                final List<Note> toRestore = new ArrayList<>(selectList);
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < toRestore.size(); i++) {
                            // Restoring clears the removed flag and sets category id -1 on each
                            // selected note before saving it.
                            toRestore.get(i).setIsRemove(0);
                            toRestore.get(i).setCategoryId(-1L);
                            NoteApplication.database.noteDao().update(toRestore.get(i));
                        }
                        CategoryManager.getInstance().updateAllNoteCounts();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                mutiBack();
                                // Event code 1 carries the session's current note, not the
                                // restored notes.
                                NoteEvent noteEvent = new NoteEvent(1, AppSession.getInstance().currentNote);
                                EventBus.getDefault().post(noteEvent);
                                Toast.makeText(activity, R.string.resume_complete, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Leaves select mode: it puts back the saved click listener, hides the popup, empties the
     * selection and redraws every row so the check icons disappear. If setOnItemClickListenerFit
     * was never called, the listener restored here is null.
     */
    public void mutiBack() {
        isSelect = false;
        this.setOnItemClickListener(mOnItemClickListener);
        multiSelectPopupWindow.dismiss();
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Popup that holds the delete, restore and close actions; the constructor creates it once for
     * the given activity.
     */
    private MultiSelectRecyPopup multiSelectPopupWindow;

    /**
     * Starts select mode with the note at poi as the only selection. It shows the popup at the
     * top-start of view's window and redraws all rows.
     */
    public void mutiSelect(View view, int poi) {
        isSelect = true;

        selectList.clear();
        selectList.add(getData().get(poi));
        multiSelectPopupWindow.setTitle(view.getContext().getString(R.string.now_select, selectList.size()));

        multiSelectPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, 0, 0);
        notifyDataSetChanged();
        // Replaces item clicks with a toggle: a tap removes an already selected note and adds any
        // other. The popup title then shows the new count, so one selected note plus a tap on
        // another gives 2.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {

                if (!selectList.contains(getData().get(position))) {
                    selectList.add(getData().get(position));
                } else {
                    selectList.remove(getData().get(position));
                }
                notifyDataSetChanged();
                multiSelectPopupWindow.setTitle(view.getContext().getString(R.string.now_select, selectList.size()));
            }
        });

    }

    /**
     * Use this instead of setOnItemClickListener so that mutiBack has a listener to restore.
     */
    public void setOnItemClickListenerFit(OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;
        this.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void convert(BaseViewHolder holder, Note note) {

        ImageView img = (ImageView) holder.getView(R.id.check);
        // Outside select mode the check icon is GONE. Inside it, the colored icon marks selected
        // notes and the black icon marks the rest.
        if (isSelect) {
            img.setVisibility(View.VISIBLE);
            if (selectList.contains(note)) {
                img.setImageResource(R.drawable.ic_check_circle_color_24dp);
            } else {
                img.setImageResource(R.drawable.ic_check_circle_black_24dp);

            }
        } else {
            img.setVisibility(View.GONE);
        }

        // The per-row menu is always hidden in the trash list.
        holder.getView(R.id.menu).setVisibility(View.GONE);
        holder.setText(R.id.title_tv, note.getTitle());
        holder.setText(R.id.content_tv, note.getContent());
        holder.setText(R.id.time_tv, TimeUtils.format(note.getTime(), "yyyy/MM/dd HH:mm"));
    }
}
