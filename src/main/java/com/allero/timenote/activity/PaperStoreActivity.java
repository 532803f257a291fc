/*
 * Screen that downloads a JSON list of papers from a fixed URL, shows them in a three-column grid
 * and, when one is tapped, downloads its image through Glide and returns the local file path to
 * the caller. The request and JSON parsing run on OkHttp's background thread, and the results are
 * posted to the UI thread. backLibs is shared by the adapter, the loader and the click handler.
 * Swipe-to-refresh is left on only after a failed load, as a way to retry.
 */
package com.allero.timenote.activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class PaperStoreActivity extends BaseActivity {

    /**
     * Same list instance handed to the adapter in onCreate; refresh replaces its contents in
     * place, so the field must not be reassigned or the adapter would keep showing the old list.
     */
    List<Paper> backLibs = new ArrayList<>();
    PaperStoreAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows the spinner and starts an asynchronous fetch. A network error, a non-success status,
     * unparsable JSON or a null parse result all end in stopRefreshing, which leaves swipe enabled
     * for a retry.
     */
    private void refresh() {
        refreshLayout.setRefreshing(true);

        Request request = new Request.Builder()
                .get()
                .url("https://www.paper-store.example/timenote_others/paper/paper.json")
                .build();

        OkHttpClient client = new OkHttpClient();

        // enqueue delivers both callbacks on an OkHttp worker thread, which is why every view
        // change below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                stopRefreshing();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closing the unread response releases its connection on this early-return
                    // path.
                    response.close();
                    stopRefreshing();
                    return;
                }
                // string() reads the whole body and closes it, so no separate close is needed on
                // the success path.
                String data = response.body().string();
                Gson serializer = new Gson();
                // The anonymous subclass keeps the generic type List<Paper> at runtime, so Gson
                // builds Paper objects instead of generic maps.
                TypeToken<List<Paper>> typeCapture = new TypeToken<List<Paper>>() {
                };
                List<Paper> parsed;
                try {
                    // Gson returns null for an empty body, and the literal null does the same;
                    // both cases are caught by the null check below, along with malformed JSON.
                    parsed = serializer.fromJson(data, typeCapture.getType());
                } catch (JsonParseException e) {
                    parsed = null;
                }
                if (parsed == null) {
                    stopRefreshing();
                    return;
                }
                final List<Paper> papers = parsed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is changed only on the UI thread, right before
                        // notifyDataSetChanged, so the adapter never reads it mid-update.
                        backLibs.clear();
                        backLibs.addAll(papers);
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // After a successful load, swipe stays off and the list can't be reloaded
                        // from this screen.
                        refreshLayout.setEnabled(false);
                    }
                });
            }
        });
    }


    /**
     * Shared exit for failed loads: hides the spinner and turns swipe on so the user can try
     * again.
     */
    private void stopRefreshing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
            }
        });
    }

    /**
     * The caller gets RESULT_OK with the downloaded file's absolute path under the "path" extra.
     * If no paper is picked, or its download fails, no result is set.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PaperStoreActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_lib);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.back_lib), R.drawable.ic_arrow_back_black_24dp);

        adapter = new PaperStoreAdapter(this, backLibs);
        // Grid of three columns, e.g. seven papers fill two full rows and one item on a third.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The load starts before swipe is turned off. The spinner is shown from code; swipe is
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
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The Glide download below blocks until it finishes, so it runs on the shared
                // executor rather than the main thread.
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            RequestBuilder<File> fileRequestBuilder = Glide.with(getApplicationContext()).asFile();
                            // position is the index at tap time and is read from backLibs on the
                            // executor thread.
                            fileRequestBuilder.load(backLibs.get(position).getUrl());
                            // submit().get() blocks until Glide has the image as a local file; a
                            // failed or interrupted download throws and lands in the catch, which
                            // keeps the screen open with no result.
                            final File file = fileRequestBuilder.submit().get();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("path", file.getAbsolutePath());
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
}
