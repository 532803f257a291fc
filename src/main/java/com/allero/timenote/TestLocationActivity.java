/*
 * Manual harness for location and weather. Each button first asks PermissionHelper for fine
 * location permission and then, from its callback, requests a fix from the LocationManager
 * singleton. The location button only logs the fix or the failure. The weather button also passes
 * the fix to WeatherHelper and subscribes to the returned RxJava stream, logging the response or
 * handing errors to ErrorConsumer. Both branches call stopLocation after the first fix.
 */
package com.allero.timenote;

import com.allero.location.LocationListner;
import com.allero.location.LocationManager;
import com.allero.location.model.LocationInfo;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.LogUtil;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.business.editor.network.resp.AmapWeatherResp;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.weather.WeatherHelper;

public class TestLocationActivity extends BaseActivity implements View.OnClickListener {
    TextView resultTv;
    Button testLocationBtn;

    /**
     * Log tag shared by the LogUtil and android.util.Log calls, taken from the simple class name.
     */
    public static final String TAG = TestLocationActivity.class.getSimpleName();
    Button testWeatherBtn;
    WeatherHelper weatherPresenter = new WeatherHelper();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_location);
        // Binding has to follow setContentView so that both button fields are set before listeners
        // are attached to them.
        ButterKnife.bind(this);
        testLocationBtn.setOnClickListener(this);
        testWeatherBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_location_btn:
                // The permission array holds only ACCESS_FINE_LOCATION, and the location request
                // sits inside the permission callback, so it starts only once that callback fires.
                new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean result) {
                        LocationManager.getInstance().getLocation(new LocationListner() {
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                LogUtil.d(TAG, "location failed = >" + "errorCode = " + errorCode + "  errorMsg= " + errorMsg);
                            }

                            @Override
                            public void onLocation(LocationInfo info) {
                                LogUtil.d(TAG, "location info = >" + info.toString());
                                // Stops the location request as soon as one fix has been logged.
                                LocationManager.getInstance().stopLocation();
                            }
                        });
                    }
                }, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
                break;
            case R.id.test_weather_btn:
                new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean result) {
                        LocationManager.getInstance().getLocation(new LocationListner() {
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                LogUtil.d(TAG, "location failed = >" + "errorCode = " + errorCode + "  errorMsg= " + errorMsg);
                            }

                            @Override
                            public void onLocation(LocationInfo info) {
                                LogUtil.d(TAG, "location info = >" + info.toString());
                                LocationManager.getInstance().stopLocation();
                                // The weather lookup starts only from inside onLocation, after
                                // stopLocation, using that single fix. Passing ErrorConsumer as
                                // the second argument gives the subscription an error handler;
                                // without one, RxJava sends errors to its global handler as
                                // OnErrorNotImplementedException.
                                WeatherHelper.getWeatherByLocation(info).subscribe(new Consumer<AmapWeatherResp>() {
                                    @Override
                                    public void accept(AmapWeatherResp weatherModel) {
                                        Log.d(TAG, "wather = >" + weatherModel.toString());
                                    }
                                },new ErrorConsumer());

                            }
                        });
                    }
                }, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
                break;
            default:
                break;
        }


    }
}
