/*
 * This activity lets the user browse, add and download cloud-backed asset files, with one tab per
 * file type. When launched with a file-type extra, it shows a single tab for that type instead of
 * the four defaults. onCreate builds tabTitleList and fills each fragment with the manager's items
 * for that type before wiring the pager, so the index of each TabInfo equals its pager and tab
 * position. On the first launch after install, files from the old per-type folders are added to
 * that item list before it is split across tabs. Adding, restoring, searching and sorting all act
 * on the current tab, and download-all drains downloadQueue one item per callback round.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.cloud.assets2.CloudV2Manager;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.timenote.R;
import com.allero.timenote.fragment.AssetsFragment;
import com.allero.timenote.io.UriCopier;
import com.allero.timenote.io.launch.UriLauncher;
import com.allero.timenote.util.CloudBackupHelper;
import com.allero.timenote.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class AssetsFileActivity extends BaseActivity {

    /**
     * Request codes for the three child screens: 1 adds a local file, 2 restores one cloud item,
     * and 3 selects a search hit; onActivityResult dispatches on these.
     */
    public static final int DOWNLOAD_FILE_REQUEST_CODE = 2;
    @BindView(R.id.pager)
    ViewPager2 viewPager2;
    @BindView(R.id.downloadBtn)
    Button downloadBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.addBtn)
    Button addBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private List<AssetV2Item> mAllItem = new ArrayList<>();
    public static final int ADD_FILE_REQUEST_CODE = 1;
    public static final int SELECT_SEARCH_REQUEST_CODE = 3;


    public static final String INTENT_KEY_SRC = "intent_key_src";
    /**
     * Intent extra holding a file-type string; when non-empty, onCreate replaces the four default
     * tabs with one tab for that type.
     */
    public static final String KEY_FROM_FILE_TYPE = "filetype";
    public static final String TAG = AssetsFileActivity.class.getSimpleName();

    /**
     * Puts the type's string form under KEY_FROM_FILE_TYPE and starts for a result, so the
     * caller's onActivityResult receives requestCode.
     */
    public static void start(Activity activity, int requestCode, AssetV2Item.FILE_TYPE file_type) {
        Intent starter = new Intent(activity, AssetsFileActivity.class);
        starter.putExtra(KEY_FROM_FILE_TYPE, file_type.getFileType());
        activity.startActivityForResult(starter, requestCode);
    }


    /**
     * Binds a page fragment to its tab label and the file type that filters its data and picks the
     * add launcher, the copy folder and the type sent to the restore and search screens.
     */
    public static class TabInfo {
        AssetsFragment fragment;
        String title;
        AssetV2Item.FILE_TYPE fileType;

        public TabInfo(AssetsFragment fragment, String title, AssetV2Item.FILE_TYPE fileType) {
            this.fragment = fragment;
            this.title = title;
            this.fileType = fileType;
        }
    }

    /**
     * Position in this list equals pager and tab position, and every lookup through
     * viewPager2.getCurrentItem() or a stored tab index relies on that.
     */
    List<TabInfo> tabTitleList = new ArrayList<>();
    private String mFromFileType;
    /**
     * Filled by the download-all list callback and then emptied one poll at a time by download,
     * each step starting from the previous item's callback.
     */
    private Queue<AssetV2Item> downloadQueue = new LinkedBlockingQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets);
        ButterKnife.bind(this);
        // May be null when the activity is started without the extra, as TextUtils.isEmpty below
        // allows.
        mFromFileType = getIntent().getStringExtra(KEY_FROM_FILE_TYPE);
        tabTitleList.add(new TabInfo(new AssetsFragment(), "图片", AssetV2Item.FILE_TYPE.IMAGE));
        tabTitleList.add(new TabInfo(new AssetsFragment(), "音乐", AssetV2Item.FILE_TYPE.MUSIC));
        tabTitleList.add(new TabInfo(new AssetsFragment(), "视频", AssetV2Item.FILE_TYPE.VIDEO));
        tabTitleList.add(new TabInfo(new AssetsFragment(), "录音", AssetV2Item.FILE_TYPE.RECORD));

        Log.d(TAG, "mFromFileType = " + mFromFileType);
        // With a type given, the single tab's title is the raw type string, and its type comes
        // from getFileTypeByString.
        if (!TextUtils.isEmpty(mFromFileType)) {
            tabTitleList.clear();
            tabTitleList.add(new TabInfo(new AssetsFragment(), mFromFileType, AssetV2Item.FILE_TYPE.getFileTypeByString(mFromFileType)));
        }
        // Maps each file type to the launcher that the add button starts for the current tab.
        HashMap<AssetV2Item.FILE_TYPE, UriLauncher> actionMap = CloudBackupHelper.getTypeHandlers();

        List<AssetV2Item> items = AssetsV2Manager.getInstance().getAllItem();
        // Preference flag that makes the old-folder migration and sync check run only on the first
        // launch that finds it false; it is set to true before migrating.
        boolean isLoadOldVersion = (Boolean) PreferenceHelper.getBoolean(getApplicationContext(), "isLoadOldVersion", Boolean.FALSE);
        if (!isLoadOldVersion) {
            Log.d(TAG, "isLoadOldVersion");
            PreferenceHelper.putBoolean(getApplicationContext(), "isLoadOldVersion", Boolean.TRUE);
            // The migration appends straight into items, so the loop below distributes the old
            // files to the tabs along with the manager's items.
            this.loadOldVersionData(items);
            // Both outcomes are posted to the UI thread before their toast is shown.
            AssetsV2Manager.getInstance().checkSyncState(new CommonV2Callback() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    Log.d(TAG, "onFailed errorCode = " + errorCode + " errorMsg = " + errorMsg);
                    AssetsFileActivity.this.runOnUiThread(() -> {
                        showSyncError(errorMsg);
                    });
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "checkSyncState onSuccess");
                    AssetsFileActivity.this.runOnUiThread(() -> {
                        showSyncDone();
                    });
                }

                private void showSyncDone() {
                    Toast.makeText(AssetsFileActivity.this, "同步完成", Toast.LENGTH_LONG).show();
                }

                private void showSyncError(String errorMsg) {
                    Toast.makeText(AssetsFileActivity.this, "同步失败 错误信息:" + errorMsg, Toast.LENGTH_LONG).show();
                }

            });
            Log.d(TAG, "tabTitleList = " + tabTitleList.toString());
        }

        // Each fragment gets only the items of its own type, before the adapter exists, so pages
        // already hold data when first created.
        for (int i = 0; i < tabTitleList.size(); i++) {
            TabInfo tabInfo = tabTitleList.get(i);
            tabInfo.fragment.setData(AssetsV2Manager.getInstance().getList(items, tabInfo.fileType));
        }
        Log.d(TAG, "allItem = " + items.toString());
        setSupportActionBar(toolbar);
        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.resource_bucket), R.drawable.ic_arrow_back_black_24dp);
        // Hands back the prebuilt fragments from tabTitleList rather than creating new ones, so
        // the data set above is what each page shows.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return tabTitleList.get(position).fragment;
            }

            @Override
            public int getItemCount() {
                return tabTitleList.size();
            }
        });
        // The pager keeps no state, so a recreated screen shows the tab fragments built above, which
        // hold the data, rather than restored empty ones.
        viewPager2.setSaveEnabled(false);
        // Tab labels come from the same list, and attach() links tab selection to pager position.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tab, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitleList.get(position).title);
            }
        });
        tabLayoutMediator.attach();


        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the current type's picker with ADD_FILE_REQUEST_CODE; the chosen Uri is
                // handled in onActivityResult through addLocalToCloud.
                actionMap.get(getCurFileType(viewPager2.getCurrentItem())).launch(AssetsFileActivity.this, ADD_FILE_REQUEST_CODE);
            }
        });
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restore screen gets the type string under "file_type" and returns its chosen
                // item under "file_path".
                AssetV2Item.FILE_TYPE fileType = getCurFileType(viewPager2.getCurrentItem());
                Intent intent = new Intent(AssetsFileActivity.this, RestoreSelectActivity.class);
                intent.putExtra("file_type", fileType.getFileType());
                startActivityForResult(intent, DOWNLOAD_FILE_REQUEST_CODE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.assets_activity_menu, menu);
        // The R.id.sort entry opens the sort dialog.
        MenuItem searchItem = menu.findItem(R.id.sort);
        searchItem.setOnMenuItemClickListener(item -> onSortMenuClicked(item));
        MenuItem item1 = menu.findItem(R.id.search);
        item1.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The search screen gets the current tab's type and returns the picked asset under
                // "select_asset", which onActivityResult scrolls to.
                Intent intent = new Intent(AssetsFileActivity.this, AssetsSearchActivity.class);
                intent.putExtra("file_type", tabTitleList.get(viewPager2.getCurrentItem()).fileType.getFileType());
                AssetsFileActivity.this.startActivityForResult(intent, SELECT_SEARCH_REQUEST_CODE);
                return false;
            }
        });
        MenuItem item2 = menu.findItem(R.id.download_all_item);
        item2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The type is read once at click time, so a later tab switch does not change which
                // list is fetched.
                AssetV2Item.FILE_TYPE fileType = tabTitleList.get(viewPager2.getCurrentItem()).fileType;
                AssetsV2Manager.getInstance().list(fileType, new CommonV2Callback<List<AssetV2Item>>() {
                    @Override
                    public void onSuccess() {
                        // getData() is the list the callback received; an empty one ends with a
                        // toast and leaves the queue as it was.
                        if (getData().size() == 0) {
                            runOnUiThread(() -> Toast.makeText(AssetsFileActivity.this, "没有文件可以下载", Toast.LENGTH_LONG).show());
                            return;
                        }
                        // Drops only the first item whose name equals the type's own string, then
                        // stops, so the loop never goes on over the list it just changed.
                        for (int i = 0; i < getData().size(); i++) {
                            AssetV2Item assetV2Item = getData().get(i);
                            if (TextUtils.equals(assetV2Item.getName(), fileType.getFileType())) {
                                getData().remove(assetV2Item);
                                break;
                            }
                        }
                        // Clearing first discards anything left from an earlier download-all that
                        // was cancelled or not finished.
                        downloadQueue.clear();
                        downloadQueue.addAll(getData());
                        runOnUiThread(() -> {
                            showDownloadConfirm();
                        });
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Log.d(TAG, "list onFailed errorCode = " + errorCode + " errorMsg = " + errorMsg);
                        runOnUiThread(() -> Toast.makeText(AssetsFileActivity.this, "下载失败 错误信息:" + errorMsg, Toast.LENGTH_LONG).show());
                    }
                });
                return false;
            }

            // Confirming starts the download chain on downloadQueue; cancelling leaves the queue
            // filled until the next download-all clears it.
            private void showDownloadConfirm() {
                AlertDialog.Builder builder = new AlertDialog.Builder(AssetsFileActivity.this);
                builder.setTitle(getString(R.string.download_tips));
                builder.setMessage(R.string.download_all_message);
                builder.setPositiveButton(getString(R.string.confirm), (dialog, which1) -> {
                    download(downloadQueue);
                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
        return super.onCreateOptionsMenu(menu);


    }

    /**
     * Returning true consumes the click after showing the sort choices from R.array.sort_way.
     */
    private boolean onSortMenuClicked(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.please_select_sort);
        builder.setItems(R.array.sort_way, (dialog, which) -> onSortChosen(dialog, which));
        builder.show();
        return true;
    }

    /**
     * Choice 0 orders by last modify time, newest first, since o2 is compared to o1; choice 1
     * orders by sync state in its natural ascending order. Each sorts the list returned by
     * getData() in place, then notifies the fragment so the view redraws.
     */
    private void onSortChosen(DialogInterface dialog, int which) {
        if (which == 0) {
            Collections.sort(tabTitleList.get(viewPager2.getCurrentItem()).fragment.getData(), (o1, o2) -> Long.compare(o2.getLastModifyTime(), o1.getLastModifyTime()));
        } else if (which == 1) {
            Collections.sort(tabTitleList.get(viewPager2.getCurrentItem()).fragment.getData(), (o1, o2) -> o1.getCurState().compareTo(o2.getCurState()));
        }
        tabTitleList.get(viewPager2.getCurrentItem()).fragment.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child results are ignored, and data is only read after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        if (ADD_FILE_REQUEST_CODE == requestCode) {
            addLocalToCloud(uri);
        } else if (DOWNLOAD_FILE_REQUEST_CODE == requestCode) {
            // The restored item is recorded in the manager with no upload and no callback, marked
            // as synced, and added to whichever tab is current.
            AssetV2Item assetV2Item = (AssetV2Item) data.getSerializableExtra("file_path");
            AssetsV2Manager.getInstance().addAsset(assetV2Item, false, null);
            assetV2Item.setCurState(AssetV2Item.SYNC_STATE.SYNC_SUCCESS);
            tabTitleList.get(viewPager2.getCurrentItem()).fragment.addData(assetV2Item);
        } else if (SELECT_SEARCH_REQUEST_CODE == requestCode) {
            AssetV2Item assetV2Item = (AssetV2Item) data.getSerializableExtra("select_asset");
            TabInfo tabInfo = tabTitleList.get(viewPager2.getCurrentItem());
            List<AssetV2Item> assetV2Items = tabInfo.fragment.getData();
            // Scrolls to the first item with a matching name; if none matches, nothing moves.
            for (int i = 0; i < assetV2Items.size(); i++) {
                if (TextUtils.equals(assetV2Items.get(i).getName(), assetV2Item.getName())) {
                    tabInfo.fragment.scrollToPosition(i);
                    break;
                }
            }
        }

    }

    /**
     * Copies the picked content into the assets folder for the current type, then adds it to the
     * tab and the manager. tabIndex is captured once, so the item goes to the tab that started the
     * copy even if the user swipes away meanwhile.
     */
    private void addLocalToCloud(Uri uri) {

        int tabIndex = viewPager2.getCurrentItem();
        String savePath = FileUtils.getAssetsDir(getApplicationContext()) + getCurFileType(tabIndex).getFileType();
        Log.d(TAG, "savePath = " + savePath);
        new UriCopier(uri, savePath).copy(getContentResolver(), this, new UriCopier.UriCopyCallback() {
            @Override
            public void onComplete(File file) {
                Log.d(TAG, "UriCopier onComplete ");
                // The file type comes from the tab shown when the copy was started.
                AssetV2Item assetV2Item = AssetV2Item.convert(file, getCurFileType(tabIndex));
                // Login state is read once and used both for the toast in addToTab and as
                // addAsset's flag that decides whether to sync to the cloud.
                boolean isLoginStatus = CloudV2Manager.getInstance().isLogin();
                // The item is shown on the UI thread right away, before addAsset reports back; its
                // callbacks only redraw the tab.
                AssetsFileActivity.this.runOnUiThread(() -> {
                    addToTab(isLoginStatus, assetV2Item);
                });

                AssetsV2Manager.getInstance().addAsset(assetV2Item, isLoginStatus, new CommonV2Callback<AssetV2Item>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Log.d(TAG, "onFailed  errorCode = " + errorCode + "  errorMsg = " + errorMsg);
                        AssetsFileActivity.this.runOnUiThread(() -> {
                            showUploadError(errorMsg);
                        });
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "addAsset onSuccess");
                        AssetsFileActivity.this.runOnUiThread(() -> {
                            refreshTab();
                        });
                    }

                    // Redraws the tab that is current when the result arrives, which can differ
                    // from tabIndex.
                    private void refreshTab() {
                        tabTitleList.get(viewPager2.getCurrentItem()).fragment.notifyDataSetChanged();
                    }

                    private void showUploadError(String errorMsg) {
                        tabTitleList.get(viewPager2.getCurrentItem()).fragment.notifyDataSetChanged();
                        Toast.makeText(AssetsFileActivity.this, "上传失败 错误信息:" + errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
            }

            // The syncing toast appears only when logged in; the item is always added to the tab
            // captured at copy start.
            private void addToTab(boolean isLoginStatus, AssetV2Item assetV2Item) {
                if (isLoginStatus) {
                    Toast.makeText(AssetsFileActivity.this, "正在同步到云盘,请稍等", Toast.LENGTH_SHORT).show();
                }
                tabTitleList.get(tabIndex).fragment.addData(assetV2Item);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(AssetsFileActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns a pager position into that tab's file type; the position must be within tabTitleList.
     */
    private AssetV2Item.FILE_TYPE getCurFileType(int currentItem) {
        return tabTitleList.get(currentItem).fileType;
    }


    /**
     * 旧版本数据迁移
     */
    private void loadOldVersionData(List<AssetV2Item> allItem) {

        // Scans the old folders of all four file types, whichever tabs are shown, since the
        // migration runs only once.
        AssetV2Item.FILE_TYPE[] oldTypes = {AssetV2Item.FILE_TYPE.IMAGE, AssetV2Item.FILE_TYPE.MUSIC, AssetV2Item.FILE_TYPE.VIDEO, AssetV2Item.FILE_TYPE.RECORD};
        // For each type, the folder is the assets directory plus the type string; a missing path,
        // or one that is not a directory, is skipped.
        for (int i = 0; i < oldTypes.length; i++) {
            AssetV2Item.FILE_TYPE fileType = oldTypes[i];
            String dirFilePath = FileUtils.getAssetsDir(getApplicationContext()) + fileType.getFileType();
            Log.d(TAG, "dir filepath = " + dirFilePath);
            File curFileDir = new File(dirFilePath);
            if (!curFileDir.exists() || !curFileDir.isDirectory()) {
                continue;
            }
            // listFiles returns null on an I/O error, in which case that folder adds nothing.
            File[] files = curFileDir.listFiles();
            if (files != null) {
                for (int j = 0; j < files.length; j++) {
                    File file = files[j];
                    // Each entry becomes an item tagged with the folder's type, so a file in a
                    // type's folder lands in that type's tab.
                    if (file.exists()) {
                        allItem.add(AssetV2Item.convert(file, fileType));
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the manager's item list each time the screen leaves the foreground, including
        // items added by migration, copy or download.
        AssetsV2Manager.getInstance().save();
    }

    /**
     * Gives the raw type extra, or null when the activity was opened without one.
     */
    public String getFromFileType() {
        return mFromFileType;
    }

    /**
     * Downloads queued items one at a time by calling itself from each result on the UI thread.
     * Example: with three items, three downloads run in turn and the fourth call finds the queue
     * empty and shows the finished toast. An empty queue on the first call shows the same toast at
     * once.
     */
    public void download(Queue<AssetV2Item> downloadQueue) {
        if (downloadQueue.isEmpty()) {
            Toast.makeText(getApplicationContext(), "所有任务已经完成", Toast.LENGTH_LONG).show();
            return;
        }
        AssetV2Item assetV2Item = downloadQueue.poll();
        // The local path mirrors the item's cloud path under the assets directory.
        assetV2Item.setLocalPath(FileUtils.getAssetsDir(getApplicationContext()) + assetV2Item.getCloudPath());
        AssetsV2Manager.getInstance().download(assetV2Item, new CommonV2Callback<AssetV2Item>() {

            @Override
            public void onSuccess() {
                AssetsFileActivity.this.runOnUiThread(() -> {
                    addDownloadedItem(assetV2Item, downloadQueue);

                });
            }

            // Marks the item synced, shows it in the current tab, records it without upload and
            // then moves to the next queued item.
            private void addDownloadedItem(AssetV2Item item, Queue<AssetV2Item> queue) {
                item.setCurState(AssetV2Item.SYNC_STATE.SYNC_SUCCESS);
                tabTitleList.get(viewPager2.getCurrentItem()).fragment.addData(item);
                AssetsV2Manager.getInstance().addAsset(item, false, null);
                download(queue);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AssetsFileActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed item is marked SYNC_FAILED but still added and recorded, and
                        // the chain goes on, so one failure does not stop the remaining downloads.
                        assetV2Item.setCurState(AssetV2Item.SYNC_STATE.SYNC_FAILED);
                        Toast.makeText(AssetsFileActivity.this, assetV2Item.getName() + "下载失败，错误信息:" + errorMsg, Toast.LENGTH_LONG).show();
                        tabTitleList.get(viewPager2.getCurrentItem()).fragment.addData(assetV2Item);
                        AssetsV2Manager.getInstance().addAsset(assetV2Item, false, null);
                        download(downloadQueue);
                    }
                });


            }
        });
    }
}
