/*
 * Assigns TestLocationActivity's result TextView and its location and weather buttons from the
 * layout root that ButterKnife.bind supplies; every lookup is required, so an id missing from the
 * layout or a view of another type throws with the quoted field name.
 */
package com.allero.timenote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestLocationActivity_ViewBinding implements Unbinder {
    public TestLocationActivity_ViewBinding(TestLocationActivity target, View source) {
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
        target.testLocationBtn = Utils.findRequiredViewAsType(source, R.id.test_location_btn, "field 'testLocationBtn'", Button.class);
        target.testWeatherBtn = Utils.findRequiredViewAsType(source, R.id.test_weather_btn, "field 'testWeatherBtn'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
