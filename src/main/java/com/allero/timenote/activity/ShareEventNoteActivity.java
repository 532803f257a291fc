/*
 * Shows one note as a rendered Markdown preview and can export it. start hands the note over
 * through a static field and then launches the activity. onCreate finishes at once if no note was
 * handed over. Otherwise it builds Markdown from a level-4 heading with the title, a bold
 * formatted date, and the content, then renders it in the preview view. The save menu item uploads
 * the title together with the rendered HTML through NoteUploader, and each callback posts a toast
 * on the UI thread to report success or failure.
 */
package com.allero.timenote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.CommonOperationListener;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.NoteUploader;
import com.allero.timenote.wiget.MarkdownPreviewView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareEventNoteActivity extends BaseActivity {
    public static final String TAG = ShareFileActivity.class.getSimpleName();
    /**
     * Static handoff between start and onCreate. It is not in the Intent, so a recreated process
     * finds it null and the activity closes.
     */
    private static Note note = null;
    private MarkdownPreviewView md;
    private String main = "";


    public static void start(Context context, Note mnote) {
        // Must be set before the activity is started, because onCreate reads it right away.
        ShareEventNoteActivity.note = mnote;
        Intent it = new Intent(context, ShareEventNoteActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a note there is nothing to render, so the activity finishes before inflating its
        // layout.
        if (note == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_share_file);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, getString(R.string.share_md), R.drawable.ic_arrow_back_black_24dp);
        md = findViewById(R.id.mark_down);
        StringBuilder sb = new StringBuilder();
        sb.append("#### ");
        sb.append(note.getTitle());
        // Two trailing spaces before the newline make a Markdown hard line break, so the date sits
        // on its own line under the heading.
        sb.append("  \n");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
        // getTime is treated as milliseconds since the epoch and formatted in the default locale
        // and time zone.
        String date_text = simpleDateFormat.format(new Date(note.getTime()));
        sb.append("**");
        sb.append(date_text);
        sb.append("**  \n");
        sb.append(note.getContent());
        main = sb.toString();
        md.init();
        // The same Markdown string is rendered into the preview view after init and before
        // fixColor.
        md.request(sb.toString());
        md.fixColor();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_file_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem add_cloud = menu.findItem(R.id.item_save);
        // Runs on every menu preparation and replaces any earlier listener on the save item.
        add_cloud.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Uploads the preview's rendered HTML, not the Markdown source.
                NoteUploader.uploadNote(note.getTitle(), md.getHtml(), new CommonOperationListener() {
                    @Override
                    public void onFailed(int status, String msg) {
                        // The upload callbacks may not arrive on the main thread, so both toasts
                        // are posted through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShareEventNoteActivity.this, "导出失败:" + msg, Toast
                                        .LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShareEventNoteActivity.this, "导出到EventNote成功", Toast
                                        .LENGTH_SHORT).show();

                            }
                        });

                    }
                });
                // Returning true consumes the click.
                return true;
            }
        });

        return true;
    }

}
