/*
 * Shows today's notes in a list, with the current city and temperature above it. The views are
 * bound in onCreateView, and loadInitData then uses them. loadInitData subscribes to note events,
 * asks for fine-location permission and, only if it is granted, fetches one location and the
 * weather for it. It also attaches the adapter to dataList and starts the first note load. That
 * load and every NoteEvent run the same RxJava query: it runs on the io scheduler and replaces
 * dataList's contents on the main thread. Both subscriptions are held in mDisposables, and
 * onDestroy disposes them and unregisters from EventBus.
 */
package com.allero.timenote.fragment;

import app.location.client.LocationCallback;
import app.location.client.LocationManager;
import com.allero.location.model.LocationInfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allero.basework.fragment.BasePageFragment;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.weather.WeatherHelper;
import com.allero.timenote.R;
import com.allero.timenote.activity.MarkDownActivity;
import com.allero.timenote.activity.SearchActivity;
import com.allero.timenote.adapter.TodayAdapter;
import com.allero.timenote.entity.Note;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayFragment extends BasePageFragment {

    /**
     * The adapter is built over this exact list, so loads must change it in place (clear, addAll,
     * notify) rather than assign a new list, or the adapter and the click handler would index
     * different contents.
     */
    private List<Note> dataList = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.tempture_tv)
    TextView temptureTv;
    @BindView(R.id.weather_layout)
    LinearLayout weatherLayout;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.weather_ib)
    ImageButton weatherIb;
    private TodayAdapter mTodayAdapter;
    /**
     * Holds the last fetched temperature, which the refresh callback reads back after
     * refreshWeather.
     */
    private WeatherHelper weatherPresenter = new WeatherHelper();
    /**
     * Collects every note-load subscription so that onDestroy can cancel them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    public void loadInitData() {

        // Paired with the unregister in onDestroy; onMessageEvent is only delivered between the
        // two.
        EventBus.getDefault().register(this);
        PermissionHelper permissionHelper = new PermissionHelper(getActivity());
        permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean allPermissionGranted) {
                // On denial only a toast is shown; no location or weather is requested, so the
                // city and temperature views keep their layout text.
                if (!allPermissionGranted) {
                    Toast.makeText(getActivity(), "拒绝了定位无法获取信息", Toast.LENGTH_LONG).show();
                } else {

                    // The placeholder stays in the city view until onLocation overwrites it.
                    cityTv.setText(R.string.locationing);

                    LocationManager.getInstance().getLocation(new LocationCallback() {

                        @Override
                        public void onLocation(LocationInfo location) {

                            cityTv.setText(location.city);
                            // Updates stop after the first fix, so one grant yields one location
                            // and one weather refresh.
                            LocationManager.getInstance().stop();
                            // The Runnable reads weatherPresenter.temperature, so it relies on
                            // refreshWeather storing the value before running it; a temperature of
                            // 21 is shown as "21℃".
                            weatherPresenter.refreshWeather(location, null, weatherIb, new Runnable() {
                                @Override
                                public void run() {
                                    temptureTv.setText(weatherPresenter.temperature + "℃");
                                }
                            });

                        }

                        @Override
                        public void onFailed(int status, String msg) {

                            // The toast is posted through runOnUiThread, so it is shown on the
                            // main thread whichever thread delivers the failure.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), getString(R.string.location_failed), Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                    });
                }


            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});


        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTodayAdapter = new TodayAdapter(R.layout.item_today, dataList);
        recycleview.setAdapter(mTodayAdapter);
        // The adapter shows this view in place of rows whenever dataList is empty, which is the
        // case before the first load finishes.
        mTodayAdapter.setEmptyView(View.inflate(getActivity(), R.layout.layout_empty_today, null));
        mTodayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, which is valid because the adapter
                // displays this same list.
                MarkDownActivity.startMarkdownByEdit(getActivity(), dataList.get(position));
            }
        });


        // The query runs on the io scheduler and results arrive on the main thread, where the list
        // and adapter may be touched.
        mDisposables.add(NoteManager.getInstance().getTodayNotesAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Note>>() {
                    @Override
                    public void accept(List<Note> note) throws Exception {
                        dataList.clear();
                        dataList.addAll(note);
                        mTodayAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors only produce a toast and a log line; dataList keeps its previous
                        // contents. String.valueOf logs "null" when the message is null.
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, String.valueOf(throwable.getMessage()));
                    }
                }));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.home_top_menu, menu);
        menu.findItem(R.id.item_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                startActivity(searchIntent);
                // Returning false leaves the click unconsumed, so normal menu handling still runs
                // after the search screen starts.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_today, container, false);
        // Binding must happen before the view is returned, because loadInitData and the callbacks
        // read these fields.
        ButterKnife.bind(this, view);

        // Set after binding, so the flag is only true once the bound views exist.
        isViewInitiated = true;
        // Without this the fragment's onCreateOptionsMenu would not be called and the search item
        // would not appear.
        setHasOptionsMenu(true);
        return view;

    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        // Disposing cancels loads still in flight, so no result reaches the adapter after
        // destruction.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean isVisibleToUser() {
        // Always reports visible, whatever the fragment's real state.
        return true;
    }

    //监听事件变化刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoteEvent event) {
        // Any NoteEvent triggers a full reload of today's notes; the event's contents are not
        // read. Each reload adds another disposable to mDisposables.
        mDisposables.add(NoteManager.getInstance().getTodayNotesAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Note>>() {
                    @Override
                    public void accept(List<Note> note) throws Exception {
                        dataList.clear();
                        dataList.addAll(note);
                        mTodayAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, String.valueOf(throwable.getMessage()));
                    }
                }));
    }


    @Override
    public void onResume() {
        // No extra work on resume; refreshes come only from note events.
        super.onResume();

    }
}
