/*
 * Test menu screen: once the layout is inflated and its three buttons are bound, the activity
 * itself acts as the single click listener and routes each button by view id to its own screen,
 * opening the speech recognition test, the cloud screen or the location and weather test.
 */
package com.allero.timenote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.allero.timenote.activity.CloudActivity;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    Button testCloudBtn;
    Button testAsrBtn;
    Button testLocationWeather;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_asr_btn:
                Intent intent=new Intent(this, TestAsrActivity.class);
                startActivity(intent);
                break;

            case R.id.test_cloud_btn:
                Intent intent2=new Intent(this, CloudActivity.class);
                startActivity(intent2);
                break;
            case R.id.test_location_weather:
                Intent intent3=new Intent(this, TestLocationActivity.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // ButterKnife.bind fills the three button fields from the inflated layout, so it must
        // follow setContentView and come before the setOnClickListener calls, which would
        // otherwise dereference null fields.
        ButterKnife.bind(this);
        testAsrBtn.setOnClickListener(this);
        testCloudBtn.setOnClickListener(this);
        testLocationWeather.setOnClickListener(this);
    }
}
