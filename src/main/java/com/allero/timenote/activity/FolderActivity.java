/*
 * Lets the user browse external storage and return the directory being shown. Launch methods store
 * the title and listener in static fields that onCreate and the menu read later, so one of them
 * must run first. Once the storage permission is granted, the path bar gets its root. Each path
 * change then calls refresh, which records the path in nowPath and reloads the sorted listing. The
 * choose item returns nowPath both as a result and through the listener, then closes the screen.
 */
package com.allero.timenote.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.R;
import com.allero.timenote.adapter.FileListAdapter;
import com.allero.timenote.wiget.FilePathBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Folder picker. The chosen folder is the path currently shown, returned from the menu item. The
 * title and listener come through static fields set before launch.
 */
public class FolderActivity extends BaseActivity {
    @BindView(R.id.file_path_bar)
    FilePathBar filePathBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private static String ToolbarTitle;
    /**
     * The no-op default lets the choose item call the listener even after a startForResult launch.
     * That launch clears any listener a previous start call set.
     */
    private static OnFolderChoseListener OnChoseFile = (s,context)->{};
    /**
     * Starting path used once: the permission callback applies it and resets it to empty.
     */
    private static String DefPath = "";
    FileListAdapter fileListAdapter;
    List<File> files = new ArrayList<>();
    public static final String RESULT_FILE_PATH = "result.file.path";
    /**
     * Path last passed to refresh, and the value the choose item returns. It is set even when that
     * path is not a listable directory, and it stays empty until the first refresh, so choosing
     * before then returns an empty string.
     */
    String nowPath = "";



    public static void setDefPath(String defPath){
        DefPath = defPath;
    }

    /**
     * Launch with a callback; the picker still sets a result, but a plain startActivity launch
     * does not receive it.
     */
    public static void start(Context context, String toolbarTitle, OnFolderChoseListener onFileChoseListener) {
        OnChoseFile = onFileChoseListener;
        ToolbarTitle = toolbarTitle;
        context.startActivity( new Intent(context,FolderActivity.class));
    }

    public  static void startForResult(Activity activity, String toolbarTitle, int requestCode) {
        OnChoseFile = (s,context)->{};
        ToolbarTitle = toolbarTitle;
        activity.startActivityForResult( new Intent(activity,FolderActivity.class),requestCode);
    }

    /**
     * Fragment variant: the result is delivered to the fragment's onActivityResult, and the intent
     * is built from the fragment's context.
     */
    public  static void startForResult(Fragment fragment, String toolbarTitle, int requestCode) {
        OnChoseFile = (s,context)->{};
        ToolbarTitle = toolbarTitle;
        fragment.startActivityForResult( new Intent(fragment.getContext(),FolderActivity.class),requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ToolbarHelper.initToolbar(this,toolbar,ToolbarTitle,R.drawable.ic_arrow_back_black_24dp);
        fileListAdapter = new FileListAdapter(R.layout.item_file_list, files);
        recyclerView.setAdapter(fileListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only directories react; files are listed, but tapping one does nothing.
                if (files.get(position).isDirectory()) {
                    filePathBar.add(files.get(position).getName());
                }
            }
        });
        filePathBar.setOnPathChange(new FilePathBar.OnPathChange() {
            @Override
            public void onPathChange(String path) {
                refresh(path);
            }
        });
        new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // The root is the app's external files path cut before "/Android"; for
                    // example, ".../0/Android/data/x/files" gives ".../0".
                    String rootPath = getExternalFilesDir(null).getAbsolutePath().split("/Android")[0];
                    filePathBar.setRootPath(rootPath);
                    if (!FolderActivity.DefPath.isEmpty()){
                        filePathBar.setNowPath(FolderActivity.DefPath);
                        FolderActivity.DefPath = "";
                    }
                    filePathBar.refresh();
                } else {
                    Toast.makeText(FolderActivity.this, FolderActivity.this.getString(R.string.please_agree_permission), Toast.LENGTH_SHORT).show();
                    FolderActivity.this.finish();
                }
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void refresh(String path) {
        nowPath = path;
        File file = new File(path);
        if (file.isDirectory() && file.exists()) {
            File[] fll = file.listFiles();
            List<File> fileList = new ArrayList<>();
            if (fll != null) {
                // No suffix filter here: every entry, file or directory, is listed.
                fileList = Arrays.asList(fll);
            }
            // Directories first; names starting with a CJK character sort as ".", other symbols as "{"
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    if (f1.isDirectory() && f2.isFile()) {
                        return -1;
                    }
                    if (f1.isFile() && f2.isDirectory()) {
                        return 1;
                    }
                    String s1 = f1.getName().toUpperCase();
                    char c1 = s1.toCharArray()[0];
                    // Same key rule as the file picker: names are compared uppercased, first
                    // characters in this range map to ".", and those below 48 or from 58 to 64 map
                    // to "{". Entries mapped to the same key keep their listing order because the
                    // sort is stable.
                    if (c1 >= 19968 && c1 <= 40869) {
                        s1 = "." + "";
                    } else if (c1 < 48) {
                        s1 = "{" + "";
                    } else if (c1 > 57 && c1 < 65) {
                        s1 = "{" + "";
                    }
                    String s2 = f2.getName().toUpperCase();
                    char c2 = s2.toCharArray()[0];
                    if (c2 >= 19968 && c2 <= 40869) {
                        s2 = "." + "";
                    } else if (c2 < 48) {
                        s2 = "{" + "";
                    } else if (c2 > 57 && c2 < 65) {
                        s2 = "{" + "";
                    }
                    return s1.compareTo(s2);
                }
            });
            // Contents are replaced in the same list object the adapter was built with, then the
            // adapter is told to redraw.
            files.clear();
            files.addAll(fileList);
            fileListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the choose item that onPrepareOptionsMenu wires up; returning true shows the menu.
        getMenuInflater().inflate(R.menu.folder, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        // The listener is reattached on every prepare, and it reads nowPath at tap time, not when
        // attached.
        menu.findItem(R.id.item_choose).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_FILE_PATH,nowPath);
                setResult(RESULT_OK,intent);
                OnChoseFile.onChose(nowPath,FolderActivity.this);
                // Reset after the one call so a later launch cannot fire this listener again.
                OnChoseFile = (s,context)->{};
                FolderActivity.this.finish();
                return true;
            }
        });
        return true;
    }

    /**
     * Callback for start launches, given the shown folder path and the picker activity as context.
     */
    public interface OnFolderChoseListener {
        void onChose(String folder, Context activty);
    }
}
