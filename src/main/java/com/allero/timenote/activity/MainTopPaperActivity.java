/*
 * Lists downloadable papers in a three-column grid and returns the chosen one as a local file.
 * refresh fetches a JSON array over OkHttp, parses it with Gson into Paper objects and, on the UI
 * thread, swaps them into backLibs, the list the adapter was built on. Tapping an item downloads
 * its URL through Glide on AppSession's executor. The activity then finishes with RESULT_OK and
 * the file's absolute path under KEY_PATH. Callers launch it with start and read that extra in
 * their activity result.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.adapter.PaperStoreAdapter;
import com.allero.timenote.entity.Paper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainTopPaperActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shared with the adapter by reference, so refresh updates it in place with clear and addAll
     * instead of replacing it.
     */
    List<Paper> backLibs = new ArrayList<>();
    PaperStoreAdapter adapter;
    /**
     * Intent extra under which the downloaded file's absolute path is returned to the caller.
     */
    public static final String KEY_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_lib);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, getString(R.string.main_top_board_title), R.drawable.ic_arrow_back_black_24dp);
        adapter = new PaperStoreAdapter(this, backLibs);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // refresh shows the spinner itself. Swipe-to-refresh is then disabled and only
        // re-enabled after a failed load, so the list can be loaded again.
        refresh();
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Download the chosen paper in the background and return its local file path
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RequestBuilder<File> builder = Glide.with(getApplicationContext()).downloadOnly();
                            builder.load(backLibs.get(position).getUrl());
                            FutureTarget<File> target = builder.submit();
                            // get blocks until Glide has the file, which is why this runs on the
                            // executor and not on the UI thread. Any failure is only printed, so
                            // the activity stays open with no result set.
                            File file = target.get();
                            // setResult and finish are posted back to the UI thread; the returned
                            // Intent carries only the KEY_PATH extra.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra(KEY_PATH, file.getAbsolutePath());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void refresh() {
        // The failure branches below call onLoadFailed and the success branch posts the new list;
        // both paths turn this spinner off again.
        refreshLayout.setRefreshing(true);
        Request request = new Request.Builder().get().url("https://www.paper-store.example/timenote_others/paper/paper.json").build();
        OkHttpClient client = new OkHttpClient();
        // OkHttp calls these methods on its own thread, so every change to views or to backLibs is
        // posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onLoadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closes the unread response before reporting failure, for example on a 404
                    // status.
                    response.close();
                    onLoadFailed();
                    return;
                }
                // string reads the whole body into memory and closes it.
                String str = response.body().string();
                Gson gson = new Gson();
                List<Paper> papers;
                try {
                    papers = gson.fromJson(str, new TypeToken<List<Paper>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    onLoadFailed();
                    return;
                }
                // Gson returns null rather than throwing for an empty body, so null is treated as
                // a failed load as well.
                if (papers == null) {
                    onLoadFailed();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        backLibs.clear();
                        backLibs.addAll(papers);
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // Swipe stays disabled after a successful load, so the list is fetched
                        // only once unless a load fails.
                        refreshLayout.setEnabled(false);
                    }
                });

            }
        });
    }

    private void onLoadFailed() {
        // Posted to the UI thread because it is called from OkHttp's callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
            }
        });
    }

    /**
     * The chosen file path comes back in the caller's onActivityResult, with this requestCode and
     * the KEY_PATH extra.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MainTopPaperActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
