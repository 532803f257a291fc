/*
 * Manual harness for the speech recognition module. The init button configures the shared
 * ASRManager singleton with an engine config and registers init and result callbacks, and the
 * start and stop buttons then drive recognition on that same singleton. All three buttons share
 * one click listener that dispatches on view id.
 */
package com.allero.timenote;

import com.allero.asr.ASRApi;
import com.allero.asr.ASRFactory;
import com.allero.asr.ASRInitCallback;
import com.allero.asr.ASRManager;
import com.allero.asr.ASRResultCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;

public class TestAsrActivity extends BaseActivity implements View.OnClickListener {
    Button initAsrBtn;
    Button startAsrBtn;
    Button endAsrBtn;
    TextView resultTv;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.init_asr_btn:
                // Each init click builds a fresh engine config from the factory and hands it to
                // the singleton with the application context rather than the activity, so the
                // long-lived manager does not keep this screen alive.
                ASRApi config = ASRFactory.createBaiduASR();
                ASRManager.getInstance().init(config, getApplicationContext(), new ASRInitCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {

                    }
                });
                ASRManager.getInstance().setRecognizeCallback(new ASRResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }

                    @Override
                    public void onError(int type, String reason) {

                    }

                    @Override
                    public void onCompleteResult(String result) {

                    }

                    @Override
                    public void onPart(String result) {
                    }
                });
                break;
            case R.id.start_asr_btn:
                // Start and stop call the singleton directly; nothing in these branches checks
                // that the init branch has run first.
                ASRManager.getInstance().startRecognize();
                break;
            case R.id.end_asr_btn:
                ASRManager.getInstance().stopRecognize();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_asr);
        // The layout must be inflated before ButterKnife.bind looks the buttons up, and binding
        // must finish before the listeners are attached to those fields.
        ButterKnife.bind(this);
        initAsrBtn.setOnClickListener(this);
        startAsrBtn.setOnClickListener(this);
        endAsrBtn.setOnClickListener(this);
    }
}
