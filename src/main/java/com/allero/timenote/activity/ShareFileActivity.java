/*
 * Previews a note as Markdown and lets the user save it as a .md file or share that file. start
 * parks the note in a static field. onCreate builds the Markdown text once into main and renders
 * it. Save and share both request storage write permission and then call saveMD, which writes main
 * to getPath's file on the shared executor. After a successful write, save opens folder selection,
 * while share passes a listener that hands the file to BitmapUtil.shareFile.
 */
package com.allero.timenote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.allero.basework.util.BitmapUtil;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.CommonOperationListener;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.activity.share.BaseShareActivity;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.FileUtils2;
import com.allero.timenote.wiget.MarkdownPreviewView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareFileActivity extends BaseShareActivity {
    public static final String TAG = ShareFileActivity.class.getSimpleName();
    /**
     * Set by start and read by onCreate and getPath. It is static because the launching Intent
     * carries no extras, so it holds whichever note was passed to start last.
     */
    private static Note Note = null;
    /**
     * Markdown text built in onCreate, and the exact text saveMD writes. It stays empty until
     * onCreate runs.
     */
    private String main = "";


    /**
     * Runs on the calling thread up to the executor hand-off: the file is created here, and only
     * the write happens in the background. On success the listener is called if given, otherwise
     * folder selection opens; on failure a toast is shown.
     */
    private void saveMD(final CommonOperationListener listener) {
        final String path = getPath();
        Log.d(TAG, "path = " + path);
        final File file = new File(path);
        // An existing file at this path is kept and passed to writeFile as is, so saving two notes
        // with the same title targets one file.
        if (!file.exists()) {
            try {
                // If createNewFile returns false without an exception, the save stops with a
                // toast. An IOException is only logged, and the write is still attempted.
                if (!file.createNewFile()) {
                    Toast.makeText(ShareFileActivity.this, "创建MD文件失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only the write runs on the executor. Both outcomes are posted back through runOnUiThread
        // because the toast, the listener and selectFolder touch the UI.
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                if (FileUtils2.writeFile(main, file)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null listener means a plain save. Share passes a listener, so
                            // folder selection is skipped for it. A failed write shows only the
                            // toast and never calls the listener's onFailed.
                            if (listener != null) {
                                listener.onSuccess();
                            } else {
                                selectFolder();
                            }
                        }
                    });
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShareFileActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });

    }

    /**
     * A second call replaces the static note, so an instance that is still open would take its
     * getPath title from the new note.
     */
    public static void start(Context ctx, Note note) {
        Note = note;
        Intent starter = new Intent(ctx, ShareFileActivity.class);
        ctx.startActivity(starter);
    }

    @Override
    public String getPath() {
        // The file name comes from the title alone, with characters invalid in file names replaced
        // by "_". For a title "Plan" this is getMdDir's result + "Plan.md", so notes with equal
        // titles write to the same file.
        return FileUtils.getMdDir(this) + Note.getTitle().replaceAll("[\\\\/:*?\"<>|]", "_") + ".md";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a note from start there is nothing to render or name the file after, so the
        // activity closes at once.
        if (Note == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_share_file);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, getString(R.string.share_md), R.drawable.ic_arrow_back_black_24dp);
        MarkdownPreviewView md = findViewById(R.id.mark_down);
        // The header is an h4 title line and a bold date line, each ended by two spaces and a
        // newline, which Markdown treats as a hard line break; the note body follows unchanged.
        StringBuilder sb = new StringBuilder();
        sb.append("#### ");
        sb.append(Note.getTitle());
        sb.append("  \n");
        // getTime is read as epoch milliseconds and formatted in the default locale and time zone.
        String date = new SimpleDateFormat("yyyy 年 MM 月 dd 日").format(new Date(Note.getTime()));
        sb.append("**");
        sb.append(date);
        sb.append("**  \n");
        sb.append(Note.getContent());
        this.main = sb.toString();
        md.init();
        md.request(sb.toString());
        md.fixColor();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_png_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, and setting a listener again replaces the
        // previous one on the same item.
        menu.findItem(R.id.item_save).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                new PermissionHelper(ShareFileActivity.this)
                        .requestPermissions(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean yes) {
                                if (yes) {
                                    saveMD(null);
                                }
                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                // Returning true consumes the click, so onOptionsItemSelected is not called for
                // save.
                return true;
            }
        });

        menu.findItem(R.id.item_share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                new PermissionHelper(ShareFileActivity.this)
                        .requestPermissions(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean yes) {
                                if (yes) {
                                    saveMD(new CommonOperationListener() {
                                        @Override
                                        public void onSuccess() {
                                            // getPath is recomputed from the same static note, so
                                            // it names the file saveMD has just written.
                                            BitmapUtil.INSTANCE.shareFile(ShareFileActivity.this, getString(R.string.share_md), ShareFileActivity.this.getPath());

                                        }

                                        @Override
                                        public void onFailed(int retCode, String msg) {

                                        }
                                    });

                                }
                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                // Returning false lets the click continue to onOptionsItemSelected, even though
                // the permission request has already started.
                return false;
            }
        });
        return true;
    }
}
