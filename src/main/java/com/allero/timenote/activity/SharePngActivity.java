/*
 * Both menu actions write the static bitmap on the shared executor. Save stores its cache path in
 * mPicturePath, which getPath returns and the media scanner callbacks read. Share always writes to
 * one fixed file name. onDestroy recycles the bitmap and clears the static field.
 */
package com.allero.timenote.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.allero.basework.util.BitmapUtil;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.R;
import com.allero.timenote.activity.share.BaseShareActivity;
import com.allero.timenote.util.FileUtils;

/**
 * Shows a bitmap handed over by start. Save writes a JPEG to the cache and opens folder selection;
 * share writes share.jpg and hands it to BitmapUtil.sharePicture.
 */
public class SharePngActivity extends BaseShareActivity implements MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * Built in onCreate with this activity as its client. Its callbacks scan mPicturePath and then
     * disconnect.
     */
    private MediaScannerConnection msc;
    private static long Id;
    /**
     * Static so start can pass the bitmap without putting it in the Intent. It is recycled and
     * cleared in onDestroy.
     */
    private static Bitmap Bitmap = null;
    /**
     * Stays empty until a save runs. onMediaScannerConnected skips scanning while it is empty.
     */
    private String mPicturePath = "";

    public static void start(Context ctx, android.graphics.Bitmap bitmap, long id) {
        Bitmap = bitmap;
        Id = id;
        Intent starter = new Intent(ctx, SharePngActivity.class);
        ctx.startActivity(starter);
    }

    @Override
    public String getPath() {
        return mPicturePath;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After onDestroy clears the bitmap, an instance created without a fresh start closes at
        // once.
        if (Bitmap == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_share_png);
        msc = new MediaScannerConnection(SharePngActivity.this, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, getString(R.string.share_png), R.drawable.ic_arrow_back_black_24dp);
        ((ImageView) findViewById(R.id.img)).setImageBitmap(Bitmap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_png_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static bitmap's pixels are released, and the field is nulled so no later instance
        // draws a recycled bitmap.
        if (Bitmap != null) {
            try {
                Bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap = null;
        }
    }

    @Override
    public void onMediaScannerConnected() {
        if (msc != null && !mPicturePath.isEmpty()) {
            msc.scanFile(mPicturePath, "image/jpeg");
        }
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        msc.disconnect();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.item_share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Every share targets the same share.jpg path, and sharePicture is called
                        // on this executor thread.
                        String path = FileUtils.getExternalFilesDir(SharePngActivity.this) + "/share.jpg";
                        // BitmapUtil.sharePicture runs only when the bitmap was written.
                        if (BitmapUtil.saveBitmap(Bitmap, path)) {
                            BitmapUtil.sharePicture(SharePngActivity.this, getString(R.string.share_png), path);
                        }
                    }
                });
                // Returning false lets the click continue to onOptionsItemSelected.
                return false;
            }
        });

        menu.findItem(R.id.item_save).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                AppSession.getInstance().executor.execute(() -> saveToCache());
                return false;
            }

            private void saveToCache() {
                // Each save gets a new name from the current time in milliseconds, such as cache
                // dir + "/<millis>.jpg", so saves never reuse a path.
                mPicturePath = getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
                // The saveBitmap result is not checked, so folder selection opens whether or not
                // the write succeeded.
                BitmapUtil.saveBitmap(Bitmap, mPicturePath);
                // selectFolder is posted to the UI thread because saveToCache runs on the
                // executor.
                runOnUiThread(() -> pickFolder());
            }

            private void pickFolder() {
                selectFolder();
            }

        });
        return true;
    }
}
