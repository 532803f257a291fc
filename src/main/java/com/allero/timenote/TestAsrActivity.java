package com.allero.timenote;

import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOO0O.AsrConfig;
import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOO0O.AsrConfigFactory;
import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOO0O.AsrInitListener;
import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOO0O.AsrListener;
import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOO0O.AsrManager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;

/**
 * Manual test screen for speech recognition, with separate init, start and stop buttons.
 */
public class TestAsrActivity extends BaseActivity implements View.OnClickListener {
    Button initAsrBtn;
    Button startAsrBtn;
    Button endAsrBtn;
    TextView resultTv;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.init_asr_btn:
                // Init and listener setup share one click, so pressing start before init runs
                // without the listener set here.
                AsrConfig config = AsrConfigFactory.create();
                // The application context is passed, so a reference the manager keeps does not
                // hold this activity.
                AsrManager.getInstance().init(config, getApplicationContext(), new AsrInitListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                // Set straight after init returns, without waiting for onSuccess. All callbacks
                // are empty, so nothing reaches resultTv.
                AsrManager.getInstance().setListener(new AsrListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(int type, String reason) {

                    }

                    @Override
                    public void onResult(String result) {

                    }

                    @Override
                    public void onPartialResult(String result) {
                    }
                });
                break;
            case R.id.start_asr_btn:
                // Start and stop act on the shared singleton, using whatever config the last init
                // gave it.
                AsrManager.getInstance().start();
                break;
            case R.id.end_asr_btn:
                AsrManager.getInstance().stop();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_asr);
        // Must follow setContentView so the binding can find the views in this layout.
        ButterKnife.bind(this);
        initAsrBtn.setOnClickListener(this);
        startAsrBtn.setOnClickListener(this);
        endAsrBtn.setOnClickListener(this);
    }
}
