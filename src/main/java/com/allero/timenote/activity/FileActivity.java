/*
 * Lets the user browse external storage and pick one file, optionally limited to given name
 * endings. A static start method stores the title, suffix filter and listener in static fields
 * that onCreate and refresh read, so it must run before the activity is created. Once the storage
 * permission is granted, the path bar gets its root, and each path change calls refresh, which
 * lists, filters and sorts the directory into the adapter's list. Tapping a file returns its path
 * as an activity result and through the listener, then closes the screen.
 */
package com.allero.timenote.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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

public class FileActivity extends BaseActivity {
    @BindView(R.id.file_path_bar)
    FilePathBar filePathBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private static String ToolbarTitle;
    /**
     * Shared by every launch: start and startForResult replace its contents rather than the list
     * itself, and an empty list turns filtering off.
     */
    private static List<String> SuffixList = new ArrayList<>();
    /**
     * The no-op default lets onItemClick call the listener unconditionally. startForResult resets
     * it to the no-op.
     */
    private static OnFileChoseListener OnChoseFile = (s,context)->{};
    /**
     * Starting path used once: the permission callback moves the bar to it and resets it to empty,
     * so it must be set again before each launch that needs it.
     */
    private static String DefPath = "";
    FileListAdapter fileListAdapter;
    /**
     * refresh clears and refills this same list object rather than replacing it, then notifies the
     * adapter built over it.
     */
    List<File> files = new ArrayList<>();
    /**
     * Intent extra key under which the chosen file's absolute path is returned.
     */
    public static final String RESULT_FILE_PATH = "result.file.path";



    public static void setDefPath(String defPath){
        DefPath = defPath;
    }

    /**
     * Launch with a callback; no request code is used, so the listener is how the path comes back.
     */
    public static void start(Context context, String toolbarTitle, List<String> suffix, OnFileChoseListener onFileChoseListener) {
        SuffixList.clear();
        SuffixList.addAll(suffix);
        OnChoseFile = onFileChoseListener;
        ToolbarTitle = toolbarTitle;
        context.startActivity( new Intent(context,FileActivity.class));
    }

    /**
     * The listener is reset to a no-op so a callback from an earlier start call does not fire; the
     * path arrives as RESULT_FILE_PATH in the caller's onActivityResult.
     */
    public static void startForResult(Activity activity, String toolbarTitle, List<String> suffix, int requestCode) {
        SuffixList.clear();
        SuffixList.addAll(suffix);
        OnChoseFile = (s,context)->{};
        ToolbarTitle = toolbarTitle;
        activity.startActivityForResult( new Intent(activity,FileActivity.class),requestCode);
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
                // Only directories and existing regular files react; refresh runs solely through
                // the bar's path-change callback below, not from here.
                if (files.get(position).isDirectory()) {
                    filePathBar.add(files.get(position).getName());
                } else if (files.get(position).isFile() && files.get(position).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_FILE_PATH,files.get(position).getAbsolutePath());
                    // The result is set before finish so a startForResult caller receives it; the
                    // listener is then reset so it fires at most once.
                    setResult(RESULT_OK,intent);
                    OnChoseFile.onChose(files.get(position).getAbsolutePath(),FileActivity.this);
                    OnChoseFile = (s,context)->{};
                    finish();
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
                    // example, "/storage/emulated/0/Android/data/x/files" gives
                    // "/storage/emulated/0".
                    String rootPath = getExternalFilesDir(null).getAbsolutePath().split("/Android")[0];
                    filePathBar.setRootPath(rootPath);
                    if (!FileActivity.DefPath.isEmpty()){
                        filePathBar.setNowPath(FileActivity.DefPath);
                        FileActivity.DefPath = "";
                    }
                    filePathBar.refresh();
                } else {
                    Toast.makeText(FileActivity.this, FileActivity.this.getString(R.string.please_agree_permission), Toast.LENGTH_SHORT).show();
                    // Without the permission the directory cannot be listed, so the screen closes
                    // after the toast.
                    FileActivity.this.finish();
                }
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void refresh(String path) {
        File file = new File(path);
        if (file.isDirectory() && file.exists()) {
            File[] fll = file.listFiles();
            List<File> fileList = new ArrayList<>();
            if (fll != null) {
                if (SuffixList.size() > 0) {
                    for (int i = 0; i < fll.length; i++) {
                        for (int j = 0; j < SuffixList.size(); j++) {
                            // An entry is kept when its lowercased name ends with any suffix, so
                            // suffixes must be lowercase: ".txt" keeps "NOTES.TXT", but ".TXT"
                            // matches nothing. Directories are always kept, and the break stops an
                            // entry being added once per matching suffix.
                            if (fll[i].isDirectory() || fll[i].getName().toLowerCase().endsWith(SuffixList.get(j))) {
                                fileList.add(fll[i]);
                                break;
                            }
                        }
                    }
                } else {
                    // With no filter, the raw listing is wrapped as it is, and the sort below
                    // reorders that wrapper's array.
                    fileList = Arrays.asList(fll);
                }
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
                    // Names are compared uppercased, and the first character can replace the whole
                    // key. Names starting in this range become ".", which sorts ahead of digits
                    // and letters. Names starting below 48 or from 58 to 64 become "{", which
                    // sorts after A to Z. Entries given the same key keep their listing order
                    // because the sort is stable.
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
            files.clear();
            files.addAll(fileList);
            fileListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Callback for start launches, given the chosen file's absolute path and the picker activity
     * as context.
     */
    public interface OnFileChoseListener {
        void onChose(String file, Context activty);
    }
}
