/*
 * Renders a note as Markdown and exports the rendered page as a PDF that can be saved or shared.
 * start parks the note in a static field, and onCreate builds the Markdown and loads it into the
 * preview view. Later, generatePDF reads the view's HTML and converts it with Html2Pdf into
 * getPath's file. Save and share both request storage write permission first. After conversion
 * succeeds, save opens folder selection, while share passes a listener that sends the PDF through
 * BitmapUtil.sharePDF.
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
import com.allero.timenote.NoteApplication;
import com.allero.timenote.R;
import com.allero.timenote.activity.share.BaseShareActivity;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.wiget.MarkdownPreviewView;

import io.github.lucasfsc.html2pdf.Html2Pdf;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SharePDFActivity extends BaseShareActivity {
    public static final String TAG = ShareFileActivity.class.getSimpleName();
    /**
     * Note handed over by start. It is static because the launching Intent carries no extras.
     */
    private static Note Note = null;
    /**
     * Kept as a field so generatePDF can read the rendered HTML long after onCreate.
     */
    private MarkdownPreviewView md;
    private String main = "";


    private void generatePDF(CommonOperationListener listener) {
        final String path = getPath();
        new File(path);
        Log.d(TAG, "file path =" + path);
        // The PDF source is the HTML md.getHtml returns at click time, not the Markdown string
        // built in onCreate.
        String rawHtml = md.getHtml();
        // The regex \n matches newline characters and drops them with no replacement, so "a\nb"
        // becomes "ab".
        String html = rawHtml.replaceAll("\\n", "");
        Log.d(TAG, "before html content =" + rawHtml);
        Log.d(TAG, "after html content =" + html);

        // The converter is given the application context rather than this activity, and it writes
        // to the same path getPath returns.
        Html2Pdf converter = new Html2Pdf.Companion.Builder()
                .context(NoteApplication.instance).html(html)
                .file(new File(path))
                .build();

        converter.convertToPdf(new Html2Pdf.OnCompleteConversion() {
            @Override
            public void onFailed() {
                Log.d(TAG, "onFailed");
                // Both callbacks post to the UI thread before showing a toast or calling the
                // listener. On failure, the listener gets code -1 and an empty message after the
                // toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SharePDFActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        if (listener != null) {
                            listener.onFailed(-1,"");
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener means a plain save, which opens folder selection. Share
                        // passes a listener, so selection is skipped for it.
                        if (listener != null) {
                            listener.onSuccess();
                        } else {
                            selectFolder();
                        }
                    }
                });

            }
        });

        converter.convertToPdf();
    }


    public static void start(Context ctx, Note note) {
        Note = note;
        Intent starter = new Intent(ctx, SharePDFActivity.class);
        ctx.startActivity(starter);
    }

    @Override
    public String getPath() {
        // Only File.separator is replaced in the title, so a title "a/b" gives getPdfDir's result
        // + "a_b.pdf", and notes with equal titles share one file.
        return FileUtils.getPdfDir(this) + Note.getTitle().replace(File.separator, "_") + ".pdf";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a note from start there is no content to render and no file name, so the
        // activity closes at once.
        if (Note == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_share_file);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, getString(R.string.share_pdf), R.drawable.ic_arrow_back_black_24dp);
        md = findViewById(R.id.mark_down);
        // The header matches the Markdown share: an h4 title and a bold date, each ended by two
        // spaces and a newline for a hard line break, then the body.
        StringBuilder sb = new StringBuilder();
        sb.append("#### ");
        sb.append(Note.getTitle());
        sb.append("  \n");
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
        menu.findItem(R.id.item_save).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                new PermissionHelper(SharePDFActivity.this)
                        .requestPermissions(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean yes) {
                                if (yes) {
                                    generatePDF(null);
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
                new PermissionHelper(SharePDFActivity.this)
                        .requestPermissions(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean yes) {
                                if (yes) {
                                    generatePDF(new CommonOperationListener() {
                                        @Override
                                        public void onSuccess() {
                                            // Runs only after conversion succeeded. getPath is
                                            // recomputed from the same title, so it names the PDF
                                            // just written.
                                            BitmapUtil.INSTANCE.sharePDF(SharePDFActivity.this, getString(R.string.share_pdf), SharePDFActivity.this.getPath());

                                        }

                                        @Override
                                        public void onFailed(int retCode, String msg) {

                                        }
                                    });

                                }
                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                // Returning false lets the click continue to onOptionsItemSelected after the
                // permission request has started.
                return false;
            }
        });
        return true;
    }
}
