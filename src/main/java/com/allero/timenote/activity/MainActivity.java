/*
 * Runs the app's main screen: a pager of four fragments switched only through the bottom
 * navigation, a side drawer whose header shows the cover image, logo and login state, and a drawer
 * menu that opens other screens. onCreate binds views, builds the drawer, header and pager, seeds
 * first-run notes, starts cloud backup and loads app config on the shared AppSession executor,
 * then restores a saved user. It also counts notes to pick at most one reminder dialog. NoteEvent
 * posts from anywhere are turned into home-screen widget refresh broadcasts. Header views and the
 * buy item are set in initLoginUI, which must run before onResume calls setLoginInfo.
 */
package com.allero.timenote.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.allero.timenote.data.AppConfigManager;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.data.PaperManager;
import com.allero.timenote.R;
import com.allero.timenote.activity.template.TemplateActivity;
import com.allero.timenote.activity.watch.WatchListActivity;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.entity.Note;
import com.allero.timenote.fragment.CenterFragment;
import com.allero.timenote.fragment.NewCategoryFragment;
import com.allero.timenote.fragment.TimeLineFragment;
import com.allero.timenote.fragment.TodoFragment;
import com.allero.timenote.model.UserInfo;
import com.allero.timenote.util.ChannelUtil;
import com.allero.timenote.util.CloudApiHelper;
import com.allero.timenote.util.CropResultUtils;
import com.allero.timenote.util.DialogUtils;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.viewmodel.MainViewModel;
import com.allero.timenote.widget.NoteWidget;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.font.FontApplier;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ImageUtils;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.ViewPagerFragmentAdapter;
import com.allero.basework.customui.NoScrollViewPager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import common.util.backup.BackupConfig;
import com.allero.timenote.util.CloudBackupHelper;
import common.util.statusbar.StatusBarUtils;
import common.util.theme.ThemeUtil;
import app.font.FontManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the drawer header's settings icon and its two login text views,
 * all wired in initLoginUI.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.bottom_app_bar)
    BottomAppBar bottomAppBar;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.bottom_nav)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Header views and the buy menu item are looked up in initLoginUI and stay null until it runs.
     */
    private TextView loginTv;
    private ImageView vipIv;
    private TextView descTv;
    /**
     * Drawer entry for buying, hidden by setLoginInfo while the session is a non-expired VIP.
     */
    private MenuItem buyitem;
    private MainViewModel mMainViewModel;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Guards the one-time neutralising of the item_today2 menu entry in the bottom navigation
     * listener.
     */
    boolean isEmptyItemSet = false;
    public static final int TODO_INDEX=1;
    //navigation header
    private ImageView topCoverIv, topSettingIv;
    private View logoIv;

    /**
     * 当前选中那一项
     */
    int curItemId = R.id.item_timeline;

    /**
     * Boolean preference, default false; toggled from the cover dialog and read in initLoginUI to
     * hide the header logo.
     */
    public static final String SP_REMOVE_LOGO = "sp_remove_logo";
    /**
     * Path of the header cover image; an empty string means no cover, and initLoginUI then leaves
     * the image unset.
     */
    public static final String SP_TOP_COVER_PATH = "sp_top_cover_path";
    public static final String HAS_NEW_NOTE = "has_new_note";
    /**
     * Boolean preference, default true; showEncourageDialog sets it to false, so that dialog can
     * appear only once.
     */
    public static final String SP_IS_ENCOURAGE = "is_encourage";
    /**
     * Request code for the paper picker; its result path is sent on to the crop activity in
     * onActivityResult.
     */
    public static final int TOP_COVER_REQUEST_CODE = 2000;

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * restoredOr reuses fragments the FragmentManager already holds after recreation, so the list
     * points at the instances the adapter actually shows. The offscreen limit equals the list size
     * (4), so every page stays alive and calls on other pages' fragments reach live instances.
     */
    public void initPager() {
        fragmentList.add(restoredOr(TimeLineFragment.class, new TimeLineFragment()));
        fragmentList.add(restoredOr(TodoFragment.class, TodoFragment.Companion.newInstance()));
        fragmentList.add(restoredOr(NewCategoryFragment.class, new NewCategoryFragment()));
        fragmentList.add(restoredOr(CenterFragment.class, new CenterFragment()));
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Page changes in this class happen through setCurrentItem in the bottom navigation
        // listener below.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(fragmentList.size());

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each page case moves the pager only when a different item was tapped, records
                // the tapped id in curItemId and returns true so the item is shown as selected.
                switch (item.getItemId()) {
                    case R.id.item_timeline:
                        if (curItemId != item.getItemId()) {
                            viewPager.setCurrentItem(0);
                        }
                        curItemId = item.getItemId();
                        toolbar.setTitle(R.string.time_note);
                        return true;

                    case R.id.item_today:
                        if (curItemId != item.getItemId()) {
                            viewPager.setCurrentItem(1);
                        }

                        ((TimeLineFragment) fragmentList.get(0)).mutiBack();
                        curItemId = item.getItemId();
                        toolbar.setTitle(R.string.time_note);
                        return true;

                    // item_today2 maps to no page. It reselects the previous tab, which re-enters
                    // this listener for that tab without moving the pager. The first time, it also
                    // makes the entry non-checkable and gives it a click listener that consumes
                    // clicks. It then falls through to return false.
                    case R.id.item_today2:
                        ((TimeLineFragment) fragmentList.get(0)).mutiBack();
                        bottomNavigationView.setSelectedItemId(curItemId);
                        if (!isEmptyItemSet) {
                            item.setCheckable(false);
                            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    return true;
                                }
                            });
                            isEmptyItemSet = true;
                        }
                        break;
                    case R.id.item_book:
                        if (curItemId != item.getItemId()) {
                            viewPager.setCurrentItem(2);
                        }
                        ((NewCategoryFragment) fragmentList.get(2)).mutiBack();
                        ((TimeLineFragment) fragmentList.get(0)).mutiBack();
                        curItemId = item.getItemId();
                        toolbar.setTitle(R.string.time_note);
                        return true;

                    case R.id.item_center:
                        if (curItemId != item.getItemId()) {
                            viewPager.setCurrentItem(3);
                        }
                        ((TimeLineFragment) fragmentList.get(0)).mutiBack();
                        curItemId = item.getItemId();
                        toolbar.setTitle(R.string.time_note);
                        return true;
                }

                // False for item_today2 and unknown ids, so the view does not mark them selected.
                return false;
            }
        });
        FontManager.getInstance().applyToView(bottomNavigationView);
    }


    /**
     * Returns the first fragment of the given class already attached to the support
     * FragmentManager, as after a configuration change or process restore, and otherwise the
     * freshly created one. isInstance also matches subclasses.
     */
    private Fragment restoredOr(Class<?> cls, Fragment created) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return created;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode = " + requestCode);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1000: {
                if (data == null) {
                    return;
                }
                // The operation defaults to 1 when the result carries no operation_key; the event
                // is tied to the session's current category.
                int oper = data.getIntExtra("operation_key", 1);
                NoteEvent event = new NoteEvent(oper, AppSession.getInstance().currentCategory);
                EventBus.getDefault().post(event);
                break;
            }
            case TOP_COVER_REQUEST_CODE: {
                String path = data.getStringExtra("path");
                NoteApplication.skipTrimMemory = true;
                // Same crop builder setup as the local-cover choice in onClick, but seeded with
                // the picked paper file and sized from the header image's current width and
                // height.
                CropImage.ActivityBuilder builder = CropImage.activity(Uri.fromFile(new File(path)));
                builder.O000O0O00OO0OO0O0OO(topCoverIv.getWidth(), topCoverIv.getHeight());
                builder.O000O0O00OO0OO0OO0O(true);
                builder.O000O0O00OO0OOO0O0O(topCoverIv.getWidth(), topCoverIv.getHeight());
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.start(MainActivity.this);
                Log.d(TAG, "result Path = " + path);
                // The uncropped paper path is stored before the crop result arrives, so cancelling
                // the crop still leaves this paper as the cover.
                PreferenceHelper.put(getApplicationContext(), SP_TOP_COVER_PATH, path);
                break;
            }
            // Results of the crop activity launched by builder.start in either cover flow arrive
            // under this code.
            case 203: {
                Bitmap cropBitmap = CropResultUtils.getBitmap(getApplicationContext(),data);
                // The file name is the current time in milliseconds plus .png, so each crop writes
                // a new file in the note zip directory.
                String destPath = FileUtils.getNoteZipPath(getApplicationContext()) + System.currentTimeMillis() + ".png";
                boolean succ = ImageUtils.copyBitmap(cropBitmap, destPath);
                topCoverIv.setImageBitmap(cropBitmap);
                // The preference is updated only when the copy succeeded; otherwise the cropped
                // bitmap is shown now, and the previously stored path is what the next launch
                // loads.
                if (succ) {
                    PreferenceHelper.put(getApplicationContext(), SP_TOP_COVER_PATH, destPath);
                }
                break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Builds a four-entry dialog; each entry's code string selects the branch in
            // onItemClick below.
            case R.id.top_setting_iv: {
                List<DialogUtils.DialogItem> list = new ArrayList<>();
                list.add(new DialogUtils.DialogItem(getString(R.string.select_local_cover),-1,"local",-1));
                list.add(new DialogUtils.DialogItem(getString(R.string.select_paper_cover),-1,"paper",-1));

                list.add(new DialogUtils.DialogItem(getString(R.string.clear_select_covert),-1,"clear",-1));

                // Read once while the dialog is built. The entry label and the toggle use this
                // snapshot: false gives the logo_remove label, and choosing it hides the logo and
                // stores true.
                Boolean removeLogo = (Boolean) PreferenceHelper.get(getApplicationContext(), SP_REMOVE_LOGO, false);

                list.add(new DialogUtils.DialogItem(removeLogo?getString(R.string.logo_show):getString(R.string.logo_remove),-1,"remove_logo",-1));


                new DialogUtils().showItemListDialog(this,getString(R.string.cover_style_design), list, new DialogUtils.ItemListener() {
                    @Override
                    public void onItemClick(DialogUtils.DialogItem item) {

                        switch (item.getCode()){
                            case "local":
                                NoteApplication.skipTrimMemory = true;
                                // Unlike the paper path, no source image is given to the crop
                                // activity here; the result comes back under request code 203.
                                CropImage.ActivityBuilder builder = CropImage.activity();
                                builder.O000O0O00OO0OO0O0OO(topCoverIv.getWidth(), topCoverIv.getHeight());
                                builder.O000O0O00OO0OO0OO0O(true);
                                builder.O000O0O00OO0OOO0O0O(topCoverIv.getWidth(), topCoverIv.getHeight());
                                builder.setGuidelines(CropImageView.Guidelines.ON);
                                builder.start(MainActivity.this);
                                break;
                            case "paper":
                                // The picked paper comes back to onActivityResult under
                                // TOP_COVER_REQUEST_CODE.
                                Intent paper = new Intent(MainActivity.this, MainTopPaperActivity.class);
                                startActivityForResult(paper, TOP_COVER_REQUEST_CODE);
                                break;
                            case "clear":
                                topCoverIv.setImageBitmap(null);
                                // The empty string is what initLoginUI treats as no cover.
                                PreferenceHelper.put(getApplicationContext(), SP_TOP_COVER_PATH, "");
                                break;
                            case "remove_logo":
                                logoIv.setVisibility(removeLogo ? View.VISIBLE : View.GONE);
                                PreferenceHelper.put(getApplicationContext(), SP_REMOVE_LOGO, !removeLogo);
                                break;
                        }
                    }
                });
                break;
            }

            case R.id.login_tv:
            case R.id.login_desc:
                // A logged-in user goes to the center tab. Otherwise LoginActivity is started;
                // there is no 1001 case in onActivityResult, and the header is refreshed by
                // setLoginInfo in onResume on return.
                if (AppSession.getInstance().userInfo != null) {
                    bottomNavigationView.setSelectedItemId(R.id.item_center);
                    drawerLayout.closeDrawers();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Log.d(TAG, "MainActivity");
        StatusBarUtils.setStatusBarLight(this, false);
        StatusBarUtils.setStatusBarColor(this, StatusBarUtils.getThemeColor(this, R.attr.colorPrimary));

        // Views must be bound before setSupportActionBar and the init calls, which all read the
        // bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.app_name);

        FontManager.getInstance().applyToView(toolbar);
        initDrawerLayout();

        initNavigationView();

        // Sets up the header views and buyitem that setLoginInfo in onResume needs.
        initLoginUI();

        ThemeUtil.getInstance().load(getApplicationContext());

        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Publishes this activity through the AppSession singleton.
        AppSession.getInstance().instance = this;

        initPager();

        // Both first-run flags default to 1 and are set to 0 right away, so each seed note is
        // created on the first launch only. The values read here are passed to the background
        // task, so the later writes do not affect it.
        SharedPreferences shared = getSharedPreferences("first", Context.MODE_PRIVATE);
        int count = shared.getInt("first", 1);
        int firstSave = shared.getInt("firstSave", 1);

        // Note inserts run on the shared AppSession executor, off the main thread.
        AppSession.getInstance().executor.execute(() -> createFirstNotes(count, firstSave));
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("first", 0);
        editor.putInt("firstSave", 0);
        editor.apply();

        CloudBackupHelper.getInstance().startBackup(this, BackupConfig.getServerConfig(), BackupConfig.getTypeHandlers());
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewPager.getCurrentItem()==TODO_INDEX){
                    TodoFragment todoFragment=(TodoFragment)fragmentList.get(TODO_INDEX);
                    if(!todoFragment.isAdded()){
                        return ;
                    }
                    Intent intent = new Intent(MainActivity.this, TodoCreateActivity.class);
                    intent.putExtra("operation", 1);
                    todoFragment.getToCreateTodoLauncher().launch(intent);
                }else{
                    createAndStartNode();
                }

            }
        });

        AppSession.getInstance().executor.execute(()->{
            initAppConfig();
        });

        // A stored user JSON under key_user is parsed into AppSession. refreshLogin is posted with
        // runOnUiThread; onCreate already runs on the UI thread, so it runs immediately.
        String userJsonStr = (String) PreferenceHelper.get(this, "key_user", "");
        if (!TextUtils.isEmpty(userJsonStr)) {
            AppSession.getInstance().userInfo = ApiClient.getGson().getJsonSerializer().fromJson(userJsonStr, UserInfo.class);
            runOnUiThread(()->{
                refreshLogin();
            });
        }

        // Registered here and unregistered in onDestroy, so onSubscriber receives events for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        // The note count is computed off the main thread and delivered on the main thread to
        // showTipsByNoteCount; errors are only logged and no dialog is shown.
        NoteManager.getInstance().countNoteRx()
                .subscribeOn(Schedulers.O000O0O00OO0O0OOO0O())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteCount -> {
            showTipsByNoteCount(noteCount);
        }, throwable -> {
            Log.d(TAG, "countNoteRx throwable = " + throwable.toString());
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key that closes the open drawer is reported as handled; otherwise the default handling decides.
        if (drawerLayout.O000O0O0O0O0OOO0O0O(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLoginInfo();
        mMainViewModel.backupToLocal();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FontManager.getInstance().applyToView(drawerLayout);
        FontManager.getInstance().applyToView(navigationView);
        // Resets the toolbar background to fully opaque (255) on each start.
        toolbar.getBackground().setAlpha(255);
        // Any exception from refreshing the timeline's calendar is printed and start continues.
        try {
            ((TimeLineFragment) fragmentList.get(0)).refreshCalendar();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriber(NoteEvent event) {
        Log.d(TAG, "refreshNoteEvent");
        Intent intent = new Intent(MainActivity.this, NoteWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] widgetIds = AppWidgetManager.getInstance(getApplication())
                .getAppWidgetIds(new ComponentName(getApplication(), NoteWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        sendBroadcast(intent);
    }

    private void openMarkdownEditor() {
        long launchTime = System.currentTimeMillis();
        if (viewPager.getCurrentItem()==0 && NoteApplication.instance.launchTime != 0L) {
            launchTime = NoteApplication.instance.launchTime;
        }

        MarkDownActivity.startMarkdownByCreate(MainActivity.this, launchTime);
    }

    /**
     * Each entry opens its screen, and item_back opens PaperManager styles. Settings uses request
     * code 2333, which onActivityResult does not handle. Returning false leaves the tapped item
     * unselected in the drawer.
     */
    private boolean onDrawerMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_watch:
                startActivity(new Intent(this, WatchListActivity.class));
                break;
            case R.id.item_buy:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.item_cloud:
                startActivity(new Intent(this, CloudCenterActivity.class));
                break;
            case R.id.item_model:
                startActivity(new Intent(this, TemplateActivity.class));
                break;
            case R.id.item_assets:
                startActivity(new Intent(this, AssetsFileActivity.class));
                break;
            case R.id.item_setting:
                startActivityForResult(new Intent(this, SettingsActivity.class), 2333);
                break;
            case R.id.item_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.item_help:
                startActivity(new Intent(this, CourseListActivity.class));
                break;
            case R.id.item_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.item_trash:
                startActivity(new Intent(this, TrashActivity.class));
                break;
            case R.id.item_back:
                PaperManager.getInstance().styles(this);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Runs on the executor with the first-run flags read in onCreate. Each flag equal to 1 inserts
     * one sample note, with content type 2, isRemove 0, location "Heart", and time and id taken
     * from the current milliseconds.
     */
    private void createFirstNotes(int count, int firstSave) {
        if (count == 1) {
            Note note = new Note();
            note.setTitle(getString(R.string.first_title));
            note.setContent(getString(R.string.first_note));
            note.setTime(System.currentTimeMillis());
            note.setId(System.currentTimeMillis());
            note.setLocation("Heart");
            note.setContentType(2);
            note.setIsRemove(0);
            NoteManager.getInstance().insertNote(note);
        }

        if (firstSave == 1) {
            Note note = new Note();
            note.setTitle(getString(R.string.first_save_note_title));
            note.setContent(getString(R.string.first_save_note));
            note.setTime(System.currentTimeMillis());
            note.setId(System.currentTimeMillis());
            note.setLocation("Heart");
            note.setContentType(2);
            note.setIsRemove(0);
            NoteManager.getInstance().insertNote(note);
        }

    }


    /**
     * Called on the executor from onCreate, so config and cloud API setup stay off the main
     * thread.
     */
    private void initAppConfig() {
        AppConfigManager.getInstance().init(NoteApplication.instance);
        CloudApiHelper.initCloudApis(this);
    }

    /**
     * A successful login refresh updates the header. Failures are ignored, and the cached user in
     * AppSession stays in place.
     */
    private void refreshLogin() {
        LoginActivity.loginAndRefresh(new LoginActivity.LoginCallback() {
            @Override
            public void onSuccess() {
                setLoginInfo();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * At most one dialog is shown, in this priority: encourage, then lock, then a backup tip.
     * Example: 20 notes with a logged-in user and the encourage flag still true shows encourage;
     * once that flag is false, 20 shows the lock dialog if key_lock is 0. For 12 notes and no VIP,
     * neither is a match and showCloudTips fires, since 12 % 3 == 0. currentLaunchCount is
     * incremented only in the last branch, even when the count is 0.
     */
    private void showTipsByNoteCount(Integer count) {
        int key_cloud_channel = (int) PreferenceHelper.get(this, "key_cloud_channel", 0);
        UserInfo userInfo = AppSession.getInstance().userInfo;
        boolean is_encourage = (boolean) PreferenceHelper.get(this, SP_IS_ENCOURAGE, true);
        if (is_encourage && userInfo != null && count%4 == 0 && count != 0) {
            showEncourageDialog();
            return ;
        }

        int currentLaunchCount = (int) PreferenceHelper.get(this, "currentLaunchCount", 1);
        if (count%5 == 0 && count != 0 && (int) PreferenceHelper.get(this, "key_lock", 0) == 0) {
            showLockDialog(count, currentLaunchCount);
            return ;
        }

        // No user or vipType 0 gets the manual backup tip. A VIP gets the auto-backup tip only
        // while key_cloud_channel is still 0.
        if (userInfo == null || userInfo.getVipType() == 0) {
            PreferenceHelper.put(this, "currentLaunchCount", currentLaunchCount + 1);
            showCloudTips(count, currentLaunchCount);
        } else if (key_cloud_channel == 0) {
            PreferenceHelper.put(this, "currentLaunchCount", currentLaunchCount + 1);
            showCloudAutoTips(count, currentLaunchCount);
        }
    }

    /**
     * Dialog arguments are ignored; confirming only opens the app store page.
     */
    private void onEncourageConfirmed(DialogInterface di, int index) {
        startMarket();
    }


    /**
     * openMarkdownEditor runs on the shared executor rather than directly in the click handler.
     */
    private void createAndStartNode() {
        AppSession.getInstance().executor.execute(() -> openMarkdownEditor());
    }

    /**
     * The toggle links the toolbar's navigation icon to the drawer; syncState sets the icon to the
     * drawer's current open or closed state.
     */
    private void initDrawerLayout() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        FontManager.getInstance().applyToView(drawerLayout);
        FontManager.getInstance().applyToView(navigationView);


    }

    /**
     * The header is the first header view of the NavigationView. A stored cover path that fails to
     * decode with an exception is cleared, so later launches stop retrying it.
     */
    private void initLoginUI() {
        View headerView = navigationView.getHeaderView(0);
        logoIv = headerView.findViewById(R.id.logo_iv);
        topCoverIv = headerView.findViewById(R.id.bg_iv);
        topSettingIv = headerView.findViewById(R.id.top_setting_iv);
        topSettingIv.setOnClickListener(this);
        loginTv = headerView.findViewById(R.id.login_tv);
        descTv = headerView.findViewById(R.id.login_desc);
        vipIv = headerView.findViewById(R.id.vip_iv);
        buyitem = navigationView.getMenu().findItem(R.id.item_buy);

        headerView.findViewById(R.id.login_tv).setOnClickListener(this);
        headerView.findViewById(R.id.login_desc).setOnClickListener(this);

        String topCoverPath = (String) PreferenceHelper.get(getApplicationContext(), SP_TOP_COVER_PATH, "");
        if (!TextUtils.isEmpty(topCoverPath)) {
            try {
                Bitmap bitmap = ImageUtils.decodeFile(topCoverPath);
                topCoverIv.setImageBitmap(bitmap);
            } catch (Exception e) {
                PreferenceHelper.put(getApplicationContext(), SP_TOP_COVER_PATH, "");
            }

        }

        Boolean removeLogo = (Boolean) PreferenceHelper.get(getApplicationContext(), SP_REMOVE_LOGO, false);
        if (removeLogo) {
            logoIv.setVisibility(View.GONE);
        }
    }

    /**
     * The watch entry is hidden when ChannelUtil reports one specific channel value, compared
     * ignoring case. When a custom typeface exists, it is applied to every top-level item and to
     * each item of any non-empty submenu.
     */
    private void initNavigationView() {
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.item_watch).setVisible(!"huawei".equalsIgnoreCase(ChannelUtil.get(this, "UMENG_CHANNEL")));

        // Apply the custom font to every menu entry only when one is set
        if (FontManager.getInstance().getTypeface() != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                SubMenu subMenu = menuItem.getSubMenu();
                if (subMenu != null && subMenu.size() > 0) {
                    for (int k = 0; k < subMenu.size(); k++) {
                        MenuItem item = subMenu.getItem(k);
                        FontApplier.applyToMenuItem(item);

                    }
                }
                FontApplier.applyToMenuItem(menuItem);
            }
        }
        navigationView.setNavigationItemSelectedListener(item -> onDrawerMenuItemSelected(item));
        FontManager.getInstance().applyToView(drawerLayout);
        FontManager.getInstance().applyToView(navigationView);
    }

    /**
     * True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY; startMarket
     * uses it to avoid starting an unresolvable intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shown only for a nonzero count divisible by 4, e.g. 8 but not 6. The positive button opens
     * CloudCenterActivity; currentLaunchCount is only logged.
     */
    private void showCloudAutoTips(int count, int currentLaunchCount) {
        Log.d(TAG, "currentLaunchCount = " + currentLaunchCount);
        if (count != 0 && count % 4 == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.backup_tips);
            builder.setMessage("您已经写了" + count + "篇日记，请开启自动备份功能,以免卸载之后日记丢失。");
            builder.setPositiveButton(R.string.ok_go_backup_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(MainActivity.this, CloudCenterActivity.class);
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.i_need_think_more, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Same dialog shape as the auto tip, but for a nonzero count divisible by 3, e.g. 9 or 12.
     */
    private void showCloudTips(int count, int currentLaunchCount) {
        Log.d(TAG, "currentLaunchCount = " + currentLaunchCount);
        if (count != 0 && count % 3 == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.backup_tips);
            builder.setMessage("您已经写了" + count + "篇日记啦，记得赶紧备份哦,以免数据丢失。");
            builder.setPositiveButton(R.string.ok_go_backup_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(MainActivity.this, CloudCenterActivity.class);
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.i_need_think_more, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * The flag is cleared before showing, so the dialog counts as used even if dismissed. Days are
     * (now - registerTime) / 86,400,000 with integer division, treating registerTime as epoch
     * milliseconds. Example: 3 days and 5 hours gives 3.
     */
    private void showEncourageDialog() {
        PreferenceHelper.put(this, SP_IS_ENCOURAGE, false);
        AlertDialog.Builder bb = new AlertDialog.Builder(this);
        bb.setMessage(
                getString(R.string.has_been_among_with_you)
                        + (System.currentTimeMillis() - AppSession.getInstance().userInfo.getRegisterTime()) / (24 * 3600 * 1000L)
                        + "天,很高兴能一直陪在\n你身边，希望记时光能陪你进入下一个十年，下下个十年。");
        bb.setTitle(R.string.encourage_developer);
        bb.setPositiveButton(R.string.ok_encorage, (di, index) -> onEncourageConfirmed(di, index));
        bb.setNegativeButton(R.string.cancel, (di, index) -> di.dismiss());
        bb.show();
    }

    /**
     * The positive button opens SettingsActivity, where a password or fingerprint lock can be set.
     */
    private void showLockDialog(int count, int currentLaunchCount) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_cloud_tip);
        builder.setMessage("您已经写了" + count + "篇日记啦，为了保护隐私，快给日记设置密码或者指纹吧。");
        builder.setPositiveButton(R.string.ok_go_backup_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        }).setNegativeButton(R.string.i_need_think_more, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The buy item and VIP icon are first reset to the non-VIP state, then the user is applied.
     * VIP status needs a user and a non-expired session. Cloud config is restored for the user id
     * on every call, including each onResume.
     */
    public void setLoginInfo() {
        UserInfo userInfo = AppSession.getInstance().userInfo;
        if (userInfo != null) {
            mMainViewModel.restoreCloudConfig(userInfo.getUserId());
        }

        buyitem.setVisible(true);
        vipIv.setVisibility(View.GONE);
        if (userInfo != null) {
            loginTv.setText(userInfo.getNickname());
            descTv.setText(R.string.look_personal_info);
            if (!AppSession.getInstance().isExpired()) {
                vipIv.setVisibility(View.VISIBLE);
                buyitem.setVisible(false);
            }
        } else {
            loginTv.setText(getString(R.string.please_login_first));
            descTv.setText(R.string.active_get_more);
        }
    }

    /**
     * Builds a market details URI from this package's name. It starts only if some activity
     * resolves it, with FLAG_ACTIVITY_NEW_TASK; otherwise a long toast is shown.
     */
    public void startMarket() {
        //启动市场
        Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (isIntentAvailable(this, intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, "没有安装应用市场", Toast.LENGTH_LONG).show();
        }
    }
}
