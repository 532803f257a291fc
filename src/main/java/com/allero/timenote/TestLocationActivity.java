package com.allero.timenote;

import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0OO0O0OO.LocationCallback;
import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0OO0O0OO.LocationManager;
import O000O0O00OO0OO0OO0O.O000O0O00OO0OO0O0OO.O000O0O00OO0OO0O0OO.O000O0O00OO0OOO0OO0.LocationInfo;
import O000O0O00OO0OO0OOO0.O000O0O00OO0O0OOO0O.O000O0O00OOOO0O0OO0.ResultCallback;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.O000O0O00OO0OO0OOO0.Logger;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.O000O0O00OO0OO0OO0O.WeatherService;
import com.allero.timenote.O000O0O00OO0OO0OOO0.WeatherPresenter;
import com.allero.timenote.O000O0O00OO0OOO0O0O.ErrorHandler;
import com.allero.timenote.model.WeatherModel;

/**
 * Manual test screen for a single location fix and for weather looked up from that fix.
 */
public class TestLocationActivity extends BaseActivity implements View.OnClickListener {
    TextView resultTv;
    Button testLocationBtn;

    public static final String TAG = TestLocationActivity.class.getSimpleName();
    Button testWeatherBtn;
    WeatherPresenter weatherPresenter = new WeatherPresenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_location);
        // Must follow setContentView so the binding can find the buttons and resultTv.
        ButterKnife.bind(this);
        testLocationBtn.setOnClickListener(this);
        testWeatherBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_location_btn:
                // The granted flag is not read. requestLocation is called in the callback whatever
                // the permission outcome.
                new PermissionHelper(this).request(new PermissionHelper.Callback() {
                    @Override
                    public void onResult(boolean result) {
                        LocationManager.getInstance().requestLocation(new LocationCallback() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // Failures are only logged, and nothing is shown in resultTv.
                                Logger.d(TAG, "location failed = >" + "errorCode = " + errorCode + "  errorMsg= " + errorMsg);
                            }

                            @Override
                            public void onLocation(LocationInfo info) {
                                Logger.d(TAG, "location info = >" + info.toString());
                                // Updates stop after the first fix, so one press handles one
                                // location.
                                LocationManager.getInstance().stop();
                            }
                        });
                    }
                }, android.Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.test_weather_btn:
                new PermissionHelper(this).request(new PermissionHelper.Callback() {
                    @Override
                    public void onResult(boolean result) {
                        // Same permission and location flow as the location button, followed by a
                        // weather query.
                        LocationManager.getInstance().requestLocation(new LocationCallback() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                Logger.d(TAG, "location failed = >" + "errorCode = " + errorCode + "  errorMsg= " + errorMsg);
                            }

                            @Override
                            public void onLocation(LocationInfo info) {
                                Logger.d(TAG, "location info = >" + info.toString());
                                // Stopping before the query means later fixes cannot start more
                                // weather requests.
                                LocationManager.getInstance().stop();
                                // Weather is queried with the fix just received. Errors go to
                                // ErrorHandler, and results are only logged.
                                WeatherService.getInstance().query(info).enqueue(new ResultCallback<WeatherModel>() {
                                    @Override
                                    public void onResult(WeatherModel weatherModel) {
                                        Log.d(TAG, "wather = >" + weatherModel.toString());
                                    }
                                },new ErrorHandler());

                            }
                        });
                    }
                }, android.Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            default:
                break;
        }


    }
}
