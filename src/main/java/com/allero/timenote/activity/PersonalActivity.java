/*
 * Account screen that hosts a preference list in the settings frame. The list shows the signed-in
 * user's id, nickname, days since registration and membership tier, all read from AppSession's
 * userInfo. One item checks for an update, logs in again with the result and refreshes the session
 * user. Another logs out by clearing the session user and the stored "key_user" entry and closing
 * the activity. userInfo must be non-null when the preferences are built.
 */
package com.allero.timenote.activity;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.model.PayLoad;
import com.allero.timenote.model.UserInfo;
import com.user.update.UpdateManager;

import io.reactivex.functions.Consumer;

public class PersonalActivity extends BaseActivity {

    /**
     * These keys must match the keys in the personal_preference XML; findPreference returns null
     * for an unknown key, and the calls below would then throw.
     */
    public static final String ROOT_PREF = "item_root";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NICKNAME = "item_nickname";
    public static final String ITEM_LEVEL = "item_level";
    public static final String ITEM_REGISTER_TIME = "item_register_time";
    public static final String ITEM_LOGIN_OUT = "item_login_out";
    public static final String ITEM_VIP = "item_vip";
    public static final String ITEM_UPDATE = "item_update";
    public static final String TAG = PersonalActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings)
    FrameLayout settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity);
        ButterKnife.bind(this);

        // replace leaves exactly one fragment in the settings container even if onCreate runs
        // again after recreation.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.settings, new SettingsFragment());
        fragmentTransaction.commit();


        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.personal), R.drawable.ic_arrow_back_black_24dp);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Walks the preference tree: a group passes the colour down to every child but does not
         * tint its own icon, while a leaf with an icon gets an SRC_IN filter, which keeps the
         * icon's shape and paints it in the given colour.
         */
        public static void tintIcons(Preference p, int color) {
            if (p instanceof PreferenceGroup) {
                PreferenceGroup pGrp = (PreferenceGroup) p;
                for (int i = 0; i < pGrp.getPreferenceCount(); i++) {
                    Preference child = pGrp.getPreference(i);
                    tintIcons(child, color);
                }
            } else {
                Drawable icon = p.getIcon();
                if (icon != null) {
                    icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.personal_preference, rootKey);

            // Reads the theme's secondary text colour, falling back to 0 (fully transparent) if
            // the attribute isn't resolved; the TypedArray must be recycled after use.
            TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
            int value = typedArray.getColor(0, 0);
            typedArray.recycle();
            tintIcons(findPreference(ROOT_PREF), value);


            Preference preferenceId = findPreference(ITEM_ID);
            // Read once for the summaries below; a null session user makes the next line throw.
            final UserInfo userInfo = AppSession.getInstance().userInfo;
            preferenceId.setSummary(String.valueOf(userInfo.getUserId()));
            Preference nickName = findPreference(ITEM_NICKNAME);
            nickName.setSummary(userInfo.getNickname());
            // This summary is replaced later in this method by the day count, so only that count
            // is shown.
            findPreference(ITEM_REGISTER_TIME).setSummary(userInfo.getExpiredTime() + "");


            findPreference(ITEM_UPDATE).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The update check's string result is passed as the second argument to login.
                    // A successful login replaces the session user with the returned data. Either
                    // failure path shows a toast built from the login_failed text and the error.
                    UpdateManager.getInstance().checkUpdate(new UpdateManager.UpdateCallback<String>() {
                        @Override
                        public void onResult(String result) {
                            ApiClient.getInstance().login(AppSession.getInstance().userInfo.getUserId(), result)
                                    .subscribe(new Consumer<PayLoad<UserInfo>>() {
                                        @Override
                                        public void accept(PayLoad<UserInfo> t) {
                                            Log.d(TAG, "login accept " + t.toString());
                                            LoginActivity.refreshUser(t.data);
                                            Log.d(TAG, AppSession.getInstance().userInfo.toString());
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            Toast.makeText(getActivity(), getString(R.string.login_failed) + throwable.toString(), Toast.LENGTH_LONG).show();
                                        }
                                    });
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            Toast.makeText(getActivity(), getString(R.string.login_failed) + msg.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Returning false leaves the click unconsumed, so the preference's default
                    // click handling still runs.
                    return false;
                }
            });


            long curTime = System.currentTimeMillis();
            long oneDay = 1000L * 60 * 60 * 24;
            // Whole days since registration, with register time taken as epoch milliseconds,
            // rounded down by integer division. For example, 36 hours gives 129,600,000 /
            // 86,400,000 = 1 day.
            long day = (curTime - userInfo.getRegisterTime()) / oneDay;
            findPreference(ITEM_REGISTER_TIME).setSummary(day + "天");

            Preference vip = findPreference(ITEM_VIP);
            int unionType = AppSession.getInstance().userInfo.getVipType();
            String result = "";
            // 0 is an ordinary user and 1 to 4 are monthly, quarterly, yearly and permanent
            // memberships; any other value leaves the summary empty.
            switch (unionType) {
                case 1:
                    result = "月费会员";
                    break;
                case 2:
                    result = "季度会员";
                    break;
                case 3:
                    result = "年费会员";
                    break;
                case 4:
                    result = "永久会员";
                    break;
                case 0:
                    result = "普通用户";
                    break;
            }


            vip.setSummary(result);
            Preference preference = findPreference(ITEM_LOGIN_OUT);
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Clears both the in-memory user and the persisted "key_user" entry. The
                    // activity is finished only if the fragment is still attached.
                    AppSession.getInstance().userInfo = null;
                    PreferenceHelper.remove(getContext(),"key_user");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    return false;
                }
            });
        }
    }

}
