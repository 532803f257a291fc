/*
 * Lists the notes of one category and adds a multi-select mode driven by a MultiSelectPopup.
 * mutiSelect enters the mode by swapping the item click listener for a toggle that edits
 * selectList. mutiBack leaves the mode and restores the listener saved by
 * setOnItemClickListenerFit. The popup's delete and category actions copy the selection, update
 * each note through the database on the shared executor and recount category notes. They then
 * return to the main thread to show a toast, leave select mode and post a NoteEvent on RxBus.
 */
package com.allero.timenote.adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import rxbus.library.core.RxBus;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allero.basework.util.TimeUtils;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.fragment.TimeLineFragment;
import com.allero.timenote.weather.WeatherHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    /**
     * isSelect and selectList are shared between the popup callbacks, the toggle listener and
     * convert, which draws the check marks from them; all of these run on the main thread.
     */
    boolean isSelect = false;
    List<Note> selectList = new ArrayList<>();
    /**
     * Holds the normal click listener so mutiBack can restore it after the toggle listener has
     * replaced it.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private TimeLineAdapter.OnItemEditClickListener onItemEditClickListener;
    private MultiSelectPopup multiSelect;

    public CategoryDetailAdapter(int i, List<Note> list, Activity activity) {
        super(i, list);
        // One popup is created per adapter and reused each time multi-select is entered.
        multiSelect = new MultiSelectPopup(activity);
        multiSelect.setListener(new MultiSelectPopup.Listener() {
            @Override
            public void onClose() {
                mutiBack();
            }


            @Override
            public void onDelete() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(R.string.ready_remove);
                dialog.setMessage(activity.getString(R.string.now_select, selectList.size()));
                dialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The loop runs on a worker thread while the main thread may still change
                        // selectList, for example through the clear in mutiBack, so the loop works
                        // on this snapshot.
                        final List<Note> notes = new ArrayList<>(selectList);
                        AppSession.getInstance().executor.execute(new Runnable() {
                            @Override
                            public void run() {

                                for (int i = 0; i < notes.size(); i++) {
                                    Note note = notes.get(i);

                                    // Notes are not deleted: they are flagged as removed and
                                    // detached from any category by setting the id to -1.
                                    note.setIsRemove(1);
                                    note.setCategoryId((long) -1);
                                    NoteApplication.database.noteDao().update(note);

                                }

                                // Counts are recomputed only after every note is updated, so the
                                // per-category totals reflect the whole batch.
                                CategoryManager.getInstance().updateAllNoteCounts();

                                // The toast, the view refresh in mutiBack and the event post touch
                                // the UI, so they are posted back to the activity's main thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
                                        NoteEvent noteEvent = new NoteEvent(2, null);
                                        mutiBack();
                                        RxBus.getDefault().post(noteEvent);
                                    }
                                });
                            }
                        });


                    }
                });
                dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }

            @Override
            public void onCategory() {
                // Categories are loaded on the io scheduler and delivered on the main thread,
                // where the dialog can be built.
                CategoryManager
                        .getInstance()
                        .getAllCategoriesSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Category>>() {
                            private void moveToCategory(List<Category> categories, Activity activity, DialogInterface dialog, int which) {
                                final List<Note> notes = new ArrayList<>(selectList);
                                AppSession.getInstance().executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < notes.size(); i++) {
                                            Note note = notes.get(i);
                                            // which is the index of the tapped dialog item and is
                                            // used directly on categories, so the title list shown
                                            // in the dialog must keep the same order and length as
                                            // categories.
                                            note.setCategoryId(categories.get(which).getId());
                                            note.setCategoryName(categories.get(which).getCategoryName());
                                            NoteApplication.database.noteDao().update(note);
                                        }

                                        CategoryManager.getInstance().updateAllNoteCounts();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(activity, R.string.category_complete, Toast.LENGTH_SHORT).show();
                                                NoteEvent noteEvent = new NoteEvent(2, null);
                                                mutiBack();
                                                RxBus.getDefault().post(noteEvent);
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void accept(List<Category> categories) {
                                // With a null or empty list there is nothing to move into, so the
                                // user is asked to create a category instead.
                                if (categories != null && categories.size() != 0) {
                                    List<String> categoryName = TimeLineFragment.getCategoryTitleList(categories);
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                                    dialog.setItems(categoryName.toArray(new String[categories.size()]),
                                            (DialogInterface di, int which) -> {
                                                moveToCategory(categories, activity, di, which);
                                            });

                                    dialog.setTitle(R.string.select_category);
                                    dialog.show();
                                } else {
                                    Toast.makeText(activity, R.string.to_create_category, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, throwable -> {
                            // A failed query only shows the error message; the selection and
                            // select mode stay as they are.
                            Toast.makeText(activity,
                                    "查询分类失败:" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                        });
            }
        });

    }

    public TimeLineAdapter.OnItemEditClickListener getOnItemEditClickListener() {
        return onItemEditClickListener;
    }

    /**
     * Steps are ordered to clear the flag and restore the normal listener before the refresh, so
     * the rebound rows hide their check marks and taps open notes again.
     */
    public void mutiBack() {
        isSelect = false;
        setOnItemClickListener(mOnItemClickListener);
        multiSelect.dismiss();
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Starts select mode with the long-pressed row at pos as the only selected note and shows the
     * popup at the top-start corner of the anchor's window.
     */
    public void mutiSelect(View anchor, int pos) {
        isSelect = true;
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps toggle membership by Note equality. For example, tapping the same row twice
                // adds the note and then removes it, and the title count goes 2 then 1.
                if (!selectList.contains(getData().get(position)))
                    selectList.add(getData().get(position));
                else
                    selectList.remove(getData().get(position));
                notifyDataSetChanged();
                multiSelect.setTitle(anchor.getContext().getString(R.string.now_select, selectList.size()));
            }
        });

        // Cleared first so that entering select mode again starts with only the item at pos.
        selectList.clear();

        selectList.add(getData().get(pos));

        multiSelect.setTitle(anchor.getContext().getString(R.string.now_select, selectList.size()));

        multiSelect.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);

        notifyDataSetChanged();
    }


    /**
     * Use this setter rather than setOnItemClickListener, because only the listener stored here is
     * restored when select mode ends.
     */
    public void setOnItemClickListenerFit(BaseQuickAdapter.OnItemClickListener onItemClickListenerFit) {
        this.mOnItemClickListener = onItemClickListenerFit;
        setOnItemClickListener(onItemClickListenerFit);
    }

    public void setOnItemEditClickListener(TimeLineAdapter.OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Note note) {
        WeatherHelper.setButtonWeatherIcon(note.getWeather(), (ImageButton) holder.getView(R.id.weather_iv));
        ImageView check = holder.getView(R.id.check);

        // Check icons are shown only in select mode, filled for notes in selectList; otherwise
        // they are hidden to free their space.
        if (isSelect) {
            check.setVisibility(View.VISIBLE);
            if (selectList.contains(note))
                check.setImageResource(R.drawable.ic_check_circle_color_24dp);
            else
                check.setImageResource(R.drawable.ic_check_circle_black_24dp);
        } else {
            check.setVisibility(View.GONE);
        }

        holder.setText(R.id.title_tv, note.getTitle());
        holder.setText(R.id.content_tv, note.getContent());
        holder.setText(R.id.time_tv, TimeUtils.formatDate(note.getTime(), "yyyy/MM/dd HH:mm"));
        holder.getView(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemEditClickListener != null) {
                    // The position is read at click time, because a row's position can change
                    // after it was bound.
                    onItemEditClickListener.onEditClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
