/*
 * Manual harness for the cloud sync manager. Three buttons, dispatched by view id in one click
 * listener, queue work on the shared TaskExecutor that either initialises CloudManager with a
 * WebDAV endpoint and account, uploads, or syncs. Upload and sync report back through
 * runOnUiThread as short toasts, and an IOException from either call produces a failure toast plus
 * a printed stack trace. Init reports only through its callback.
 */
package com.allero.timenote;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.allero.basework.O000O0O00OO0OO0OOO0.Logger;
import com.allero.timenote.O000O0O00OO0OO0O0OO.TaskExecutor;
import com.allero.timenote.O000O0O00OO0O0OOOO0.CloudManager;

import java.io.IOException;

public class TestCloudActivity extends AppCompatActivity implements View.OnClickListener {
    Button initWebdav;
    Button uploadWebdavBtn;
    Button isUploadBtn;
    /**
     * Tag for Logger output, taken from the class's simple name.
     */
    public static final String TAG = TestCloudActivity.class.getSimpleName();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.init_webdav_btn:
                // The init call is queued on the executor instead of running inside onClick; it
                // receives the activity as context, and its outcome arrives through
                // CloudManager.Callback rather than as an exception.
                TaskExecutor.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        CloudManager.getInstance().init(TestCloudActivity.this, "https://dav.jianguoyun.com/dav/", "user@mail.example", "YOUR_WEBDAV_PASSWORD", new CloudManager.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {

                            }
                        });
                    }
                });

                break;

            case R.id.upload_webdav_btn:
                TaskExecutor.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CloudManager.getInstance().upload();
                            // Toasts go through runOnUiThread because this code runs on the
                            // executor, and the success toast is posted only when upload returns
                            // without throwing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(TestCloudActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                }
                            });


                        } catch (IOException e) {
                            // On IOException the failure toast is posted to the UI thread first,
                            // and the stack trace is printed afterwards.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(TestCloudActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.is_upload_btn:
                TaskExecutor.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The boolean from sync is only logged; the toast that follows reports
                            // success whenever sync returns without an IOException, whether that
                            // value is true or false.
                            boolean finish = CloudManager.getInstance().sync();
                            Logger.d(TAG, "sync =" + finish);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(TestCloudActivity.this, "成功", Toast.LENGTH_SHORT).show();
                                }
                            });

                        } catch (IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(TestCloudActivity.this, "失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate, then bind, then attach listeners: the bind step fills the three button fields
        // that the listener calls dereference.
        setContentView(R.layout.activity_test_cloud);
        ButterKnife.bind(this);
        initWebdav.setOnClickListener(this);
        uploadWebdavBtn.setOnClickListener(this);
        isUploadBtn.setOnClickListener(this);
    }
}
