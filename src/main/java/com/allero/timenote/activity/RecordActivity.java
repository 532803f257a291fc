/*
 * Audio capture screen. Once record and storage permissions are granted, it prepares an MP3
 * recorder on a fixed cache file, and tapping the card starts recording with a looping animation.
 * A second tap stops recording and asks for a file name. Saving renames the file and returns its
 * path, name and content URI as the result. Tapping outside the content card closes the screen,
 * and the recorder is released in onDestroy.
 */
package com.allero.timenote.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.junzz.lib.recorder.Recorder;
import net.junzz.lib.recorder.RecorderFactory;

public class RecordActivity extends AppCompatActivity {

    /**
     * Result extra keys for the saved file's absolute path and the name the user typed.
     */
    public static String MP3_CACHE_PATH_KEY = "MP3_CACHE_PATH_KEY";
    public static String MP3_CACHE_NAME_KEY = "MP3_CACHE_NAME_KEY";
    private Recorder recorder;
    PermissionHelper helper;
    @BindView(R.id.image)
    LottieAnimationView imageView;
    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.root)
    RelativeLayout root;
    private File file;
    /**
     * Becomes true when recording starts and is never reset, because the second tap always ends in
     * the save dialog, which finishes the activity.
     */
    boolean isPlay = false;
    @BindView(R.id.content)
    CardView content;

    @BindView(R.id.card)
    CardView cardView;

    /**
     * The recorder exists before onCreate runs, and it is released in onDestroy even if permission
     * was never granted.
     */
    public RecordActivity() {
        recorder = new RecorderFactory().newRecorder("MP3");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // The empty listener consumes taps on the content card so they don't fall through to root,
        // which would close the screen.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        helper = new PermissionHelper(this);
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // If permission is denied, nothing further happens: the card gets no click listener and
        // the screen stays open until the user taps outside it.
        helper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    // Fixed working file; any recording left from an earlier session is deleted
                    // before a new one is prepared.
                    file = new File(getExternalCacheDir().getAbsolutePath() + "/record/recorder.mp3");
                    file.delete();
                    try {
                        Log.i("RecordActivity", getExternalCacheDir().getAbsolutePath() + "/record/recorder.mp3");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        file.createNewFile();
                        // prepare must run before start, and an IOException here or from
                        // createNewFile closes the screen.
                        recorder.prepare(file);
                        // Only resets the animation and label to the idle state; the recorder has
                        // not started yet.
                        stop();
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isPlay) {
                                    isPlay = true;
                                    // start is called on a new thread, off the UI thread, while
                                    // stop later runs on the UI thread.
                                    new Thread(recorder::start).start();
                                    start();
                                } else {
                                    recorder.stop();
                                    stop();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(RecordActivity.this);
                                    builder.setTitle(R.string.save_record_file);
                                    final EditText editText = new EditText(RecordActivity.this);
                                    editText.setHint(R.string.record_file_name);
                                    Date date = new Date();
                                    // The suggested name is the date as yyyy-MM-dd, a space, the
                                    // current epoch milliseconds and ".mp3".
                                    editText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date) + " " + System.currentTimeMillis() + ".mp3");
                                    builder.setView(editText);
                                    builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The typed name is used as is, inside the same record
                                            // folder as the working file.
                                            File target = new File(getExternalCacheDir().getAbsolutePath() + "/record/" + editText.getText().toString());
                                            // If the rename fails, the screen closes with no
                                            // result set, so the caller sees RESULT_CANCELED.
                                            if (!file.renameTo(target)) {
                                                finish();
                                                return;
                                            }
                                            Intent intent = new Intent();

                                            intent.putExtra(MP3_CACHE_PATH_KEY, target.getAbsolutePath());
                                            intent.putExtra(MP3_CACHE_NAME_KEY, editText.getText().toString());

                                            // appendEncodedPath does not escape its input, so the
                                            // typed file name goes into the URI path exactly as
                                            // entered.
                                            Uri uri = new Uri.Builder()
                                                    .scheme("content")
                                                    .authority("com.allero.timenote.provider")
                                                    .appendEncodedPath("external_cache_path")
                                                    .appendEncodedPath("record")
                                                    .appendEncodedPath(target.getName())
                                                    .build();

                                            intent.setData(uri);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                    // Cancel closes without a result; the recording stays in
                                    // recorder.mp3 until the screen next gets permission and
                                    // deletes it.
                                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                    builder.show();
                                }
                            }
                        });
                    } catch (IOException e) {
                        finish();
                        e.printStackTrace();
                    }
                }
            }
        }, permissions);
    }

    @Override
    protected void onDestroy() {
        // release is wrapped so that an exception from it still lets super.onDestroy run.
        try {
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void start() {
        // Loops the animation until stop cancels it.
        imageView.setRepeatCount(ValueAnimator.INFINITE);
        imageView.playAnimation();
        textView.setText(getString(R.string.click_to_stop_decord));
    }


    public void stop() {
        imageView.cancelAnimation();
        textView.setText(getString(R.string.click_to_start_decord));
    }
}
