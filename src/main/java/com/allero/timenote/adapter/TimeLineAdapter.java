/*
 * Binds a sectioned list of date headers and note cards to a timeline list and runs a multi-select
 * mode driven by a popup with back, delete and categorize actions. mutiSelect turns the mode on,
 * selects the tapped note, shows the popup and swaps the item click listener for one that toggles
 * notes in selectList. mutiBack turns the mode off, reinstates the listener saved by
 * setOnItemClickListenerFit, dismisses the popup and clears the selection. The delete and
 * categorize actions copy selectList, update each note through the note DAO on the session
 * executor, recount categories, then on the UI thread show a toast, call mutiBack and post a
 * NoteEvent. convert reads isSelect, selectList and cateName to decide what each card shows.
 */
package com.allero.timenote.adapter;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.R;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.fragment.TimeLineFragment;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.MoodUtils;
import com.allero.timenote.util.Regexes;
import com.allero.timenote.weather.WeatherHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TimeLineAdapter extends BaseSectionQuickAdapter<TimeLineAdapter.TimeLineItem, BaseViewHolder> {

    /**
     * True while multi-select mode is on; convert reads it to swap the timeline line and point for
     * a check icon.
     */
    boolean isSelect = false;
    /**
     * Notes currently checked; contains and remove depend on Note equality, and the click listener
     * installed by mutiSelect adds or removes entries.
     */
    List<Note> selectList = new ArrayList<>();
    /**
     * Category id to display name, read in convert; setCateName replaces the whole map, and an id
     * with no entry shows an empty label.
     */
    Map<Long, String> cateName = new Hashtable<>();
    private OnItemEditClickListener mOnItemEditClickListener;
    private MultiSelectPopupAlt multiSelectPopupWindow;
    /**
     * The normal click listener, kept here so mutiBack can restore it after mutiSelect has
     * replaced it.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Note cards use the card layout and section headers use the date layout; the popup is built
     * once per adapter and its listener wires all three actions.
     */
    public TimeLineAdapter(List<TimeLineItem> list, Activity activity) {
        super(R.layout.item_main_card, R.layout.item_main_date, list);
        multiSelectPopupWindow = new MultiSelectPopupAlt(activity);
        multiSelectPopupWindow.setListener(new MultiSelectPopupAlt.Listener() {
            @Override
            public void onBack() {
                mutiBack();
            }

            @Override
            public void onDelete() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.ready_remove);
                builder.setMessage(activity.getString(R.string.now_select, selectList.size()));
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The copy is taken on the UI thread before the background loop starts,
                        // because mutiBack clears selectList and further taps could change it
                        // while the loop runs.
                        final List<Note> notes = new ArrayList<>(selectList);
                        AppSession.getInstance().executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Move the selected notes to the trash and detach them from their category
                                for (int i = 0; i < notes.size(); i++) {
                                    Note note = notes.get(i);
                                    note.setIsRemove(1);
                                    note.setCategoryId(-1L);
                                    NoteApplication.database.noteDao().updateNote(note);
                                }
                                // Counts are recomputed only after every note is written, so the
                                // category totals no longer include the trashed notes.
                                CategoryManager.getInstance().updateAllNoteCounts();
                                // The toast, mutiBack and its notifyDataSetChanged must run on the
                                // UI thread, so control hops back from the executor.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
                                        // The same event, code 2 with no payload, is posted after
                                        // both delete and categorize, so subscribers react the
                                        // same way to either.
                                        NoteEvent event = new NoteEvent(2, null);
                                        mutiBack();
                                        EventBus.getDefault().post(event);
                                    }
                                });
                            }
                        });
                    }
                });
                // Cancelling leaves select mode and the current selection untouched.
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }


            @Override
            public void onCategory() {
                // Categories are loaded on the IO scheduler and handled on the main thread, since
                // the handler builds a dialog.
                CategoryManager.getInstance().getCategories()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(categories -> {

                            // With no categories a toast is shown and select mode stays on.
                            if (categories == null || categories.size() == 0) {
                                Toast.makeText(activity, R.string.to_create_category, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            List<String> cateList = TimeLineFragment.getCategoryTitleList(categories);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // The dialog index which is used to index categories below, so the
                            // title list must keep the same order as categories.
                            CharSequence[] items = (CharSequence[]) cateList.toArray(new String[categories.size()]);
                            builder.setItems(items, (dialog, which) -> {
                                final List<Note> notes = new ArrayList<>(selectList);
                                AppSession.getInstance().executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < notes.size(); i++) {
                                            Note note = notes.get(i);
                                            // Every selected note gets both the id and the name of
                                            // the picked category; picking the second title
                                            // assigns categories.get(1) to all of them.
                                            note.setCategoryId(categories.get(which).getId());
                                            note.setCategoryName(categories.get(which).getCategoryName());
                                            NoteApplication.database.noteDao().updateNote(note);
                                        }
                                        CategoryManager.getInstance().updateAllNoteCounts();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(activity, R.string.category_complete, Toast.LENGTH_SHORT).show();
                                                NoteEvent event = new NoteEvent(2, null);
                                                mutiBack();
                                                EventBus.getDefault().post(event);
                                            }
                                        });
                                    }
                                });

                            });
                            builder.setTitle(R.string.select_category);
                            builder.show();
                        }, e -> {
                            // A failed category query is reported in a long toast carrying the
                            // exception message.
                            Toast.makeText(activity, "查询分类失败:" + e.getMessage(), Toast.LENGTH_LONG).show();
                        });
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeLineItem item) {
        View lineTop = holder.getView(R.id.line_top);
        View lineBottom = holder.getView(R.id.line_bottom);
        View pointView = holder.getView(R.id.civ_point);
        // The containsKey check also clears the label on a recycled view whose previous note had a
        // category.
        if (cateName.containsKey(item.t.getCategoryId())) {
            holder.setText(R.id.tv_cate, cateName.get(item.t.getCategoryId()));
        } else {
            holder.setText(R.id.tv_cate, "");
        }

        ImageView checkView = holder.getView(R.id.check);
        // In select mode the check icon is the colored one for selected notes and the black one
        // otherwise.
        if (isSelect) {
            lineTop.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            pointView.setVisibility(View.GONE);
            checkView.setVisibility(View.VISIBLE);
            if (selectList.contains(item.t)) {
                checkView.setImageResource(R.drawable.ic_check_circle_color_24dp);
            } else {
                checkView.setImageResource(R.drawable.ic_check_circle_black_24dp);
            }
        } else {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
            pointView.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.GONE);

            // The first item has no timeline segment above it
            int first = 0;
            while (getData().get(first).isHeader) {
                first++;
            }
            if (getData().get(first).equals(item)) {
                lineTop.setVisibility(View.GONE);
            } else {
                lineTop.setVisibility(View.VISIBLE);
            }
        }

        holder.setImageResource(R.id.iv_mood, MoodUtils.getMoodIcon(item.t.getMood()));

        // Type 1 gets a fixed label and type 2 an empty one; any other type sets no text here.
        if (item.t.getContentType() == 1) {
            holder.setText(R.id.tv_type, "纯文本");
        } else if (item.t.getContentType() == 2) {
            holder.setText(R.id.tv_type, "");
        }

        ImageView contentIv = holder.getView(R.id.content_iv);
        // Hidden first so a recycled view does not keep an earlier note's picture;
        // extractUrlForImageView shows it again only when it loads a URL.
        contentIv.setVisibility(View.GONE);
        extractUrlForImageView(contentIv, item.t.getContent());

        holder.setText(R.id.tv_title, item.t.getTitle());
        holder.setText(R.id.tv_content, replaceAsset(item.t.getContent()));
        holder.getView(R.id.edit_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemEditClickListener != null) {
                    // The position passed on counts section headers too, since it indexes the same
                    // data list that holds both headers and notes.
                    mOnItemEditClickListener.onEditClick(v, holder.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });

        Date date = new Date(item.t.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        holder.setText(R.id.tv_date, format.format(date));
        ImageView weatherIv = holder.getView(R.id.iv_weather);
        // The weather icon is set only when the inflated layout contains that view.
        if (weatherIv != null) {
            WeatherHelper.setViewWeatherIcon(item.t.getWeather(), weatherIv);
        }
    }

    /**
     * Finds the first image match in the content and takes the text between its first "(" and last
     * ")", trimmed, as the URL to load with Glide.
     */
    private void extractUrlForImageView(ImageView imageView, String content) {
        Pattern p = Pattern.compile(Regexes.Image.getPattern());
        Matcher m = p.matcher(content);
        if (m.find()) {
            String group = m.group(0);
            Log.d(TAG, "group = " + group);
            String url = group.substring(group.indexOf("(") + 1, group.lastIndexOf(")")).trim();
            Log.d(TAG, "url = " + url.trim());
            if (url.startsWith("assets")) {
                url = url.replace("assets:///", FileUtils.getAssetsDir(mContext));
                Log.d(TAG, "replace url = " + url);
            }
            // An empty URL leaves the image view hidden as set in convert.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(imageView).load(url)
                        .placeholder(R.drawable.ic_remove)
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);
            }

        }
    }

    public OnItemEditClickListener getOnItemEditClickListener() {
        return mOnItemEditClickListener;
    }

    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener) {
        this.mOnItemEditClickListener = onItemEditClickListener;
    }

    /**
     * Index i points into getData(); the mode starts with just that note selected, the popup title
     * shows the count, and item clicks now toggle selection instead of opening notes.
     */
    public void mutiSelect(View parent, int i) {
        this.isSelect = true;
        selectList.clear();
        selectList.add(getData().get(i).t);
        multiSelectPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, 0, 0);
        notifyDataSetChanged();
        multiSelectPopupWindow.setTitle(
                parent.getContext().getString(R.string.now_select, selectList.size()
                ));
        setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // Header taps are ignored; a note tap adds it if absent or removes it if
                        // present, then the list and the count in the title are refreshed.
                        if (!getData().get(i).isHeader) {
                            if (!selectList.contains(getData().get(i).t)) {
                                selectList.add(getData().get(i).t);
                            } else {
                                selectList.remove(getData().get(i).t);
                            }
                            notifyDataSetChanged();
                            multiSelectPopupWindow.setTitle(parent.getContext().getString(R.string.now_select, selectList.size()));
                        }

                    }
                });
    }

    /**
     * Restores whatever listener setOnItemClickListenerFit stored, which is null if it was never
     * called.
     */
    public void mutiBack() {
        this.isSelect = false;
        setOnItemClickListener(mOnItemClickListener);
        multiSelectPopupWindow.dismiss();
        selectList.clear();
        notifyDataSetChanged();
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only the first image match is handled: every occurrence of that exact text becomes the
     * picture placeholder, and when it follows a newline that newline goes too, so the placeholder
     * joins the previous line.
     */
    public String replaceAsset(String content) {
        Pattern p = Pattern.compile(Regexes.Image.getPattern());
        Matcher m = p.matcher(content);
        if (m.find()) {
            String group = m.group(0);
            if (content.contains("\n" + group)) {
                content = content.replace("\n" + group, mContext.getResources().getString(R.string.picture_holder));
            } else {
                content = content.replace(group, mContext.getResources().getString(R.string.picture_holder));
            }
        }
        Log.d(TAG, "res = " + content);
        return content;
    }

    public interface OnItemEditClickListener {
        void onEditClick(View v, int pos);
    }

    /**
     * The given map is kept as is; convert sees its entries on the next bind.
     */
    public void setCateName(Map<Long, String> cateName) {
        this.cateName = cateName;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, TimeLineItem item) {
        holder.setText(R.id.tv, item.header);
    }

    /**
     * Stores the listener as well as setting it, so select mode can be left without losing it.
     */
    public void setOnItemClickListenerFit(OnItemClickListener l) {
        mOnItemClickListener = l;
        setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Either a header carrying a date string or an entry wrapping a Note in t, as read by convert
     * and the select-mode listener.
     */
    public static class TimeLineItem extends SectionEntity<Note> {

        public TimeLineItem(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public TimeLineItem(Note note) {
            super(note);
        }

    }
}
