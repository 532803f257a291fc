/*
 * Shows a crash report screen with the device model, the Android release, the app's version name
 * and the error text passed in under INTENT_KEY.
 */
package com.allero.timenote.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.allero.timenote.utils.PackageUtil;
import com.allero.timenote.R;

public class CrashActivity extends AppCompatActivity {


    /**
     * Callers put the crash text under this key; an intent without it gives null, which the error
     * view shows as empty.
     */
    public static String INTENT_KEY = "crash_nul_intent_key";

    private void initView() {

        TextView modelTv = findViewById(R.id.activity_nul_tv_model);
        TextView androidVersionTv = findViewById(R.id.activity_nul_tv_androidVersion);
        TextView eTv = findViewById(R.id.activity_nul_tv_eLog);
        TextView apkVersionTv = findViewById(R.id.apk_version_tv);
        apkVersionTv.setText(PackageUtil.INSTANCE.getVersionName());
        modelTv.setText(getResources().getString(R.string.phone_model, Build.MODEL));
        androidVersionTv.setText(getResources().getString(R.string.android_version, Build.VERSION.RELEASE));
        Intent intent = getIntent();

        // Without an intent, the device and version details are still shown and only the error
        // text stays empty.
        if (null == intent) {
            return;
        }
        eTv.setText(intent.getStringExtra(CrashActivity.INTENT_KEY));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        // initView must run after setContentView, because its findViewById lookups need the
        // inflated layout.
        initView();
        Toolbar toolbar = findViewById(R.id.activity_nul_tolbar);
        setSupportActionBar(toolbar);
        // The title is set on the toolbar after it becomes the action bar, and its text is drawn
        // in white.
        toolbar.setTitle(R.string.something_wrong);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
    }
}
