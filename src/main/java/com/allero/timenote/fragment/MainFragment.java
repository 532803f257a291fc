/*
 * Shows the main list of notes with pull-to-refresh. loadInitData and a first-page fetchData query
 * NoteRepository on the io scheduler, deliver the result on the main thread to refreshList, and
 * then call finishRefresh on the shared RefreshHelper singleton. Each first-page fetch also looks
 * up notes for the same day one year back, and when any exist it puts the first of them in a
 * clickable list header. Tapping a row opens the markdown editor with request code 1000 for notes
 * of content type 2, and long-pressing offers to move the note to trash. onActivityResult reacts
 * to the integer operation code that comes back.
 */
package com.allero.timenote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allero.basework.fragment.BasePullRefreshPageFragment;
import com.allero.basework.util.LogUtil;
import com.allero.timenote.R;
import com.allero.timenote.activity.LastYearActivity;
import com.allero.timenote.activity.MarkDownActivity;
import com.allero.timenote.adapter.MainAdapter;
import com.allero.timenote.entity.Note;
import com.allero.timenote.manager.NoteCache;
import com.allero.timenote.manager.NoteRepository;
import com.allero.timenote.manager.RefreshHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainFragment extends BasePullRefreshPageFragment<Note> {
    public static final String TAG = MainFragment.class.getSimpleName();

    /**
     * Set in setAdapterAndLayoutManager and read by the last-year callback to swap headers, so it
     * is null until the adapter has been set up.
     */
    private MainAdapter mMainAdapter;


    @Override
    protected void setAdapterAndLayoutManager(RecyclerView mRecycleview, List<Note> list) {
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        MainAdapter mainAdapter = new MainAdapter(R.layout.item_note_main, mDataList);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mDataList directly, and only notes of content type 2 open
                // anything.
                startMarkdownActivity(MainFragment.this, mDataList, position);

            }
        });
        mainAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Returning true reports the long press as handled.
                showOperationDialog(getActivity(), baseQuickAdapter, i);
                return true;
            }
        });

        mRecycleview.setAdapter(mainAdapter);
        mMainAdapter = mainAdapter;
        RefreshHelper.getInstance().bind(mRecycleview, mainAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_pullrefresh;
    }


    @Override
    public void fetchData(int page) {

        if (page != mFirstPage) {
            return;
        }
        NoteRepository.getInstance()
                .loadNotes(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(notes -> {
            List<Note> lastYearNotes = new ArrayList<>();
            refreshList(notes);
            // finishRefresh is called on both the success and the error path, so a refresh started
            // through RefreshHelper ends either way.
            RefreshHelper.getInstance().finishRefresh();

        }, throwable -> {
            Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
            RefreshHelper.getInstance().finishRefresh();
        });

        // Started right after subscribing, so the last-year query runs alongside the main list
        // query and either may finish first. The header does not depend on the list result.
        _refreshLastYear();
        //加载去年
    }

    /**
     * 加载去年内容
     */
    private void _refreshLastYear() {
        // The lookup, the header label and the click intent all read their date parts from this
        // one Calendar, so all three agree. Calendar.MONTH is zero-based, hence the +1: a MONTH of
        // 2 is passed as 3, and the year is the current one minus one.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        NoteRepository.getInstance().getLastYearNotes(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lastyearNotes -> {
                    // With an empty result nothing changes, so a header from an earlier refresh
                    // stays in place.
                    if (lastyearNotes.size() > 0) {
                        try {
                            // Old headers are removed first, so repeated refreshes leave a single
                            // header instead of stacking them.
                            mMainAdapter.removeAllHeaderView();
                            // Only the first returned note is shown, even when several match.
                            Note ln = lastyearNotes.get(0);
                            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_last_year_today, null);
                            TextView titleTv = (TextView) headerView.findViewById(R.id.title_tv);
                            TextView contentTv = (TextView) headerView.findViewById(R.id.content_tv);
                            TextView dateTv = (TextView) headerView.findViewById(R.id.date_tv);
                            titleTv.setText(ln.getTitle());
                            contentTv.setText(ln.getContent());
                            // The label is year.month.day with no zero padding, so month 3 and day
                            // 5 end in ".3.5".
                            dateTv.setText((calendar.get(Calendar.YEAR) - 1) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH));
                            headerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LastYearActivity.class);
                                    // Passes the date as a three-element list in year, month, day
                                    // order under "last_year_time", and the receiver has to read
                                    // it in that order.
                                    ArrayList<Integer> integerArrayList = new ArrayList<>();
                                    integerArrayList.add(calendar.get(Calendar.YEAR) - 1);
                                    integerArrayList.add(calendar.get(Calendar.MONTH) + 1);
                                    integerArrayList.add(calendar.get(Calendar.DAY_OF_MONTH));
                                    intent.putIntegerArrayListExtra("last_year_time", integerArrayList);
                                    startActivity(intent);
                                }
                            });
                            mMainAdapter.setHeaderView(headerView);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                });
    }


    @Override
    public void loadInitData() {
        fetchData(mFirstPage);
    }


    /**
     * Static, and takes the adapter as a parameter, so it works on any BaseQuickAdapter whose data
     * are Notes. adapterPosition indexes getData() directly.
     */
    public static void showOperationDialog(final Activity activity, final BaseQuickAdapter baseQuickAdapter, final int adapterPosition) {
        final List<Note> data = baseQuickAdapter.getData();
        final Note currentNote = data.get(adapterPosition);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(R.array.main_long_click_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the first dialog entry does anything, and the other choices just close the
                // dialog.
                if (which == 0) {
                    NoteRepository.getInstance().moveToTrash(currentNote.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                        // The Boolean result picks the toast: true shows the success message and
                        // false the error message.
                        if (aVoid) {
                            Toast.makeText(activity, R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, R.string.move_trash_error, Toast.LENGTH_SHORT).show();
                        }
                        // The note leaves the visible list whatever the flag said. On an error
                        // signal it stays, and only a toast appears.
                        data.remove(currentNote);
                        baseQuickAdapter.notifyDataSetChanged();
                        RefreshHelper.getInstance().finishRefresh();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.d(TAG, "fetchData exception ===>" + throwable.getMessage());
                            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
        builder.show();
    }

    /**
     * The selected note is handed over through NoteCache's selectedNote field rather than the
     * intent. Notes whose content type is not 2 are ignored, and 1000 is the request code
     * onActivityResult listens for.
     */
    public static void startMarkdownActivity(Fragment fromFragment, List<Note> dataList, int position) {

        final Note selectedNote = dataList.get(position);
        if (dataList.get(position).getContentType() == 2) {
            Intent intent = new Intent(fromFragment.getActivity(), MarkDownActivity.class);
            intent.putExtra("operation_key", "operation_modify");
            NoteCache.getInstance().selectedNote = selectedNote;
            fromFragment.startActivityForResult(intent, 1000);
        }
    }

    /**
     * Same as the list version, but takes the note directly for callers that already hold it.
     */
    public static void startMarkdownActivity(Fragment fromFragment, Note note) {
        if (note.getContentType() == 2) {
            Intent intent = new Intent(fromFragment.getActivity(), MarkDownActivity.class);
            intent.putExtra("operation_key", "operation_modify");
            NoteCache.getInstance().selectedNote = note;
            fromFragment.startActivityForResult(intent, 1000);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult = " + requestCode + "   resultCode = " + resultCode);
        // Only RESULT_OK with request code 1000 and a non-null intent is handled, and anything
        // else falls through untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1000:
                        if (data == null) {
                            return;
                        }

                        // Read as an int with a default of -1, so a missing or non-int extra
                        // matches no case and nothing happens.
                        int OPERATION = data.getIntExtra("operation_key", -1);
                        LogUtil.d(TAG, "OPERATION = " + OPERATION);
                        switch (OPERATION) {
                            case 1://创建了一条新的，需要从数据库找寻最新的
                                NoteRepository.getInstance()
                                        .getLatestNote()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(note -> {
                                    // Only the newest note is fetched and passed to refreshList as
                                    // a one-element list; how it merges with the shown rows is
                                    // left to refreshList.
                                    ArrayList<Note> notes = new ArrayList<>();
                                    notes.add(note);
                                    refreshList(notes);
                                    RefreshHelper.getInstance().finishRefresh();
                                }, (throwable) -> {
                                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                                });
                                break;

                            case 3:
                                // Code 3 only ends the refresh and leaves the list as it is.
                                RefreshHelper.getInstance().finishRefresh();
                                break;

                            case 2:
                                // Code 2 redraws the current list without querying the repository,
                                // so only changes already made to the listed Note objects appear.
                                if (mRecycleview.getAdapter() != null) {
                                    mRecycleview.getAdapter().notifyDataSetChanged();
                                }
                                RefreshHelper.getInstance().finishRefresh();
                                break;

                            case 4://从回收站恢复了笔记，重新加载列表
                                NoteRepository
                                        .getInstance()
                                        .loadNotes(0)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(notes -> {
                                            // Unlike case 1, the whole list is replaced with a
                                            // fresh loadNotes(0) result.
                                            mDataList.clear();
                                            mDataList.addAll(notes);
                                            if (mRecycleview.getAdapter() != null) {
                                                mRecycleview.getAdapter().notifyDataSetChanged();
                                            }
                                            RefreshHelper.getInstance().finishRefresh();
                                        }, throwable -> {
                                            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                                        });
                                // Returns rather than breaks, and since nothing follows the switch
                                // the effect is the same.
                                return;
                        }


                }
        }
    }

}
