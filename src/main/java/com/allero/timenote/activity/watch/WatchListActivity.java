/*
 * Shows a settings-style screen listing supported watches. onCreate sets up the toolbar and gives
 * WatchListFragment the settings container, and the fragment builds its list from an XML
 * preference resource. Tapping the watch entry starts WatchSyncActivity with the watch type, a
 * title and a download URL as extras.
 */
package com.allero.timenote.activity.watch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.allero.timenote.activity.watch.sync.WatchSyncFactory;

public class WatchListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings)
    FrameLayout settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        // Binding follows setContentView so the toolbar and container can be found in that layout.
        ButterKnife.bind(this);

        ToolbarHelper.setupToolbar(this,
                toolbar, getString(R.string.support_watch)
                , R.drawable.ic_arrow_back_black_24dp);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The transaction gets the settings container id and a new fragment, so a fresh
        // WatchListFragment is created each time onCreate runs.
        fragmentTransaction.O000O0O0O00OO0OOOO0(R.id.settings, new WatchListFragment());
        fragmentTransaction.O000O0O00OOO0O0O0OO();


    }

    public static class WatchListFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

        /**
         * Must equal a preference key in watch_list_preference. findPreference returns null for an
         * unknown key, and the listener call in onCreatePreferences would then throw.
         */
        public static final String ITEM_OPPO = "item_oppo";


        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.watch_list_preference, rootKey);
            findPreference(ITEM_OPPO).setOnPreferenceClickListener(this);

        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Keys other than the watch entry fall through with no action.
            switch (preference.getKey()) {
                case ITEM_OPPO: {
                    Intent intent = new Intent(getActivity(), WatchSyncActivity.class);
                    intent.putExtra("channel", WatchSyncFactory.WatchType.OPPO_WATCH);
                    intent.putExtra("title", "OPPO Watch同步");
                    intent.putExtra("url", "https://downloads.example/timenote_config/app-watch-release.apk");
                    startActivity(intent);
                }
            }
            // false reports the click as unhandled to the preference framework, even after the
            // activity has been started.
            return false;
        }
    }

}
