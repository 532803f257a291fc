/*
 * Hosts the watch-sync settings screen: the activity reads the watch channel, title and download
 * URL from its launching intent, sets up the toolbar and places a `WatchSyncFragment` in the
 * settings container. The fragment reads the static `mWatchChannel` that the activity writes, so
 * the activity must set it before the fragment builds its preferences. For `OPPO_WATCH` the
 * fragment starts `WatchSyncHelper.INSTANCE`, then registers an init listener and a connect
 * listener. Those listeners write status, device name and transfer progress into preference
 * summaries. The toolbar's download item opens the URL from the intent in an external viewer.
 */
package com.allero.timenote.activity.watch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;
import com.allero.timenote.activity.WebDavCloudActivity;
import com.allero.timenote.activity.watch.sync.WatchSyncFactory;
import com.allero.timenote.activity.watch.sync.WatchSyncFactory.WatchType;
import com.allero.timenote.activity.watch.sync.WatchSyncHelper;
import com.allero.timenote.activity.watch.sync.WatchSyncManager.SyncEvent;
import com.allero.timenote.activity.watch.sync.WatchSyncManager.SyncListener;

public class WatchSyncActivity extends BaseActivity {

    public static final String CHANNEL_KEY = "channel";
    public static final String DOWNLOAD_URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    /**
     * Static so the nested fragment can switch on it without holding an activity reference; it
     * stays null if the intent has no channel extra.
     */
    public static WatchType mWatchChannel;
    /**
     * Replaced in `onCreate` by the intent's url extra and read when the download item is clicked.
     */
    private String mDownloadUrl = "";
    @BindView(R.id.settings)
    FrameLayout settings;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before `super.onCreate` so that a fragment restored during `super.onCreate` already
        // sees this launch's channel when it builds its preferences.
        mWatchChannel = (WatchType) getIntent().getSerializableExtra(CHANNEL_KEY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        String title = getIntent().getStringExtra(TITLE_KEY);

        mDownloadUrl = getIntent().getStringExtra(DOWNLOAD_URL_KEY);

        // Binding must follow `setContentView`, because the bound views only exist after the
        // layout is inflated; `toolbar` is used on the next step.
        ButterKnife.bind(this);

        ToolbarHelper.setup(this, toolbar, title, R.drawable.ic_arrow_back_black_24dp);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.O000O0O0O00OO0OOOO0(R.id.settings, new WatchSyncFragment());
        ft.O000O0O00OOO0O0O0OO();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated into the toolbar's own menu rather than the `menu` argument, so the
        // lookup below searches the toolbar's menu.
        toolbar.inflateMenu(R.menu.watch_list_menu);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.item_download_watch);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Reads `mDownloadUrl` at click time, so the value is the one stored in
                // `onCreate`.
                Uri uri = Uri.parse(mDownloadUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                // Returning false leaves the click unconsumed, so normal menu handling still runs
                // after the viewer is started.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    public static class WatchSyncFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
        public static final String ITEM_DEVICE_STATUS = "item_status";
        public static final String ITEM_DEVICE_NAME = "item_device_name";
        public static final String ITEM_TRANSFER = "item_transfer";

        private Preference mDeviceStatusPreference;
        private Preference mDeviceNamePreference;
        private Preference mDeviceTransferPreference;

        /**
         * Builds the connect listener. Each event sets the device name summary to the event's
         * string data. Success switches to the activity's UI thread and sets the status summary to
         * the connect-success text.
         */
        private SyncListener<String> getConnectListener() {
            return new SyncListener<String>() {
                @Override
                public void onEvent(SyncEvent event, String data) {
                    mDeviceNamePreference.setSummary(data);
                }

                @Override
                public void onSuccess() {

                    // The callback can arrive after the fragment has left its activity, so it does
                    // nothing when there is no activity to post to.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> showConnectSuccess());
                }


                private void showConnectSuccess() {
                    mDeviceStatusPreference.setSummary(getContext().getString(R.string.connect_success));
                }
            };
        }

        /**
         * Raw-typed listener that ignores every event and only sets the status summary to a fixed
         * text on success.
         */
        private SyncListener getInitCommonListener() {
            return new SyncListener() {
                @Override
                public void onEvent(SyncEvent event, Object data) {

                }

                @Override
                public void onSuccess() {
                    mDeviceStatusPreference.setSummary("初始化成功");
                }
            };
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            setPreferencesFromResource(R.xml.watch_sync_preference, rootKey);
            // Reads the theme's secondary text colour, falling back to 0 when the attribute is
            // absent; the `TypedArray` is recycled right after the single read.
            TypedArray a = getActivity().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.textColorSecondary});
            int mIconTintColor = a.getColor(0, 0);
            a.recycle();
            // Tints every icon under the `item_root` preference with that colour, reusing the
            // cloud screen's helper.
            WebDavCloudActivity.CloudFragment.tintIcons(findPreference("item_root"), mIconTintColor);

            mDeviceStatusPreference = findPreference(ITEM_DEVICE_STATUS);
            mDeviceNamePreference = findPreference(ITEM_DEVICE_NAME);
            mDeviceTransferPreference = findPreference(ITEM_TRANSFER);
            // Only `OPPO_WATCH` starts a sync; any other channel leaves the preferences as defined
            // in XML. The helper is started, then initialised with the transfer listener, then
            // given the connect listener.
            switch (mWatchChannel) {
                case OPPO_WATCH:
                    WatchSyncHelper.INSTANCE.start(getContext(), WatchSyncFactory.create(), getInitCommonListener());
                    WatchSyncHelper.INSTANCE.init(new SyncListener<Object>() {
                        @Override
                        public void onEvent(SyncEvent event, Object data) {
                            switch (event) {
                                case START:
                                    // Sync events may be delivered off the main thread, so each
                                    // summary update is posted to the main looper.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDeviceTransferPreference.setSummary("开始同步数据");
                                        }

                                    });
                                    break;
                                case PART:
                                    // `PART` carries the packet count as a `Byte`; for example, a
                                    // data value of 3 makes the summary the progress prefix
                                    // followed by "3".
                                    Byte packetCount = (Byte) data;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDeviceTransferPreference.setSummary("获取数据包:" + String.valueOf(packetCount));
                                        }

                                    });
                                    break;
                                case FINISH:
                                    // `FINISH` carries a result string that is shown unchanged as
                                    // the transfer summary.
                                    String syncResult = (String) data;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDeviceTransferPreference.setSummary(syncResult);
                                        }

                                    });
                                    break;

                                default:
                                    break;
                            }

                        }

                        @Override
                        public void onSuccess() {

                            mDeviceTransferPreference.setSummary("同步完成");

                        }
                    });
                    WatchSyncHelper.INSTANCE.attach(getConnectListener());
                    break;
                default:
                    break;

            }

        }

        /**
         * Empty, so preference changes have no effect on this screen.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        }

        @Override
        public boolean onPreferenceClick(Preference preference) {

            // Reports clicks as unhandled, so default preference behaviour applies.
            return false;
        }
    }

}
