/*
 * Shows the about screen and runs a manual update check. onCreate binds the views, renders the
 * privacy text as clickable HTML links, fills in the version label and wires two click handlers:
 * one opens the website in a browser, the other subscribes to checkUpdate. checkUpdate fetches a
 * JSON descriptor on an IO thread and delivers it on the main thread. There its version number is
 * compared with the installed versionCode, and only a newer version opens a confirm dialog whose
 * positive button queues the download with the system DownloadManager.
 */
package com.allero.timenote.activity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.AppUtils;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.version_desc_tv)
    TextView versionDescTv;
    @BindView(R.id.offical_web_tv)
    TextView officalWebTv;
    @BindView(R.id.check_update_tv)
    TextView checkUpdateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView so the ViewBinding constructor can find the views; the
        // bound fields are used right after this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.about), R.drawable.ic_arrow_back_black_24dp);
        TextView privacyTv = (TextView) findViewById(R.id.privacy_tv);
        // Html.fromHtml turns the markup in the string resource into spans, and LinkMovementMethod
        // on the next line makes its links respond to taps.
        privacyTv.setText(Html.fromHtml(getResources().getString(R.string.about_privacy_des)));
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        versionDescTv.setText(getString(R.string.what_is_new) + "  " + AppUtils.getVersionName(this));
        officalWebTv.setOnClickListener(v -> openWebsite(v));
        checkUpdateTv.setOnClickListener(v -> checkForUpdate(v));
    }

    private void openWebsite(View v) {
        Uri uri = Uri.parse("https://www.app-site.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void checkForUpdate(View v) {
        Toast.makeText(this, R.string.update_checking, Toast.LENGTH_SHORT).show();
        // The second argument, the error consumer, only logs, so a network failure shows nothing
        // beyond the earlier checking toast.
        checkUpdate().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                try {
                    Log.i("AboutActivity", s);
                    JSONObject jsonObject = new JSONObject(s);
                    int version = jsonObject.getInt("version");
                    // The installed build's versionCode is what the remote number is compared
                    // with; a NameNotFoundException here is caught below.
                    int currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    final String url = jsonObject.getString("url");
                    // An equal or lower remote version counts as up to date: remote 5 against
                    // installed 5 shows update_no, while remote 6 opens the dialog.
                    if (version <= currentVersionCode) {
                        Toast.makeText(AboutActivity.this, R.string.update_no, Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
                        builder.setTitle(R.string.update);
                        builder.setMessage(R.string.update_ready);
                        // Cancel does nothing beyond dismissing the dialog.
                        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                        });
                        builder.setPositiveButton(R.string.confirm, (dialog, which) -> startDownload(url, dialog, which));
                        builder.show();
                    }
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(AboutActivity.this, R.string.update_no, Toast.LENGTH_SHORT).show();
                }
            }

            private void startDownload(String url, DialogInterface dialog, int which) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle("记时光");
                request.setDescription("正在下载新版");
                // Both mobile and Wi-Fi are allowed; the two flags are combined with bitwise OR.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setVisibleInDownloadsUi(true);
                // The file is saved as update/update.apk under the app's external files directory.
                request.setDestinationInExternalFilesDir(AboutActivity.this, "update", "update.apk");
                DownloadManager downloadManager = (DownloadManager) AboutActivity.this.getSystemService(AboutActivity.this.DOWNLOAD_SERVICE);
                // The enqueue id is stored in the receiver's static field before the receiver is
                // registered, so it is already set when a completion broadcast arrives.
                DownloadReceiver.downloadId = downloadManager.enqueue(request);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                AboutActivity.this.registerReceiver(new DownloadReceiver(), intentFilter);
                Toast.makeText(AboutActivity.this, R.string.update_begin, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("AboutActivity", "update check failed", throwable));
    }

    // Fetches the remote version descriptor off the main thread and delivers it on the main thread.
    public static Single<String> checkUpdate() {
        return Single
                .create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) {
                        try {
                            OkHttpClient client = new OkHttpClient();
                            Request request = new Request.Builder().get().url("http://www.update-server.example/app_config/version.json").build();
                            // execute() blocks, which is why subscribeOn(Schedulers.io()) below
                            // moves this work off the main thread; any exception thrown here goes
                            // to onError.
                            String responseStr = client.newCall(request).execute().body().string();
                            emitter.onSuccess(responseStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
