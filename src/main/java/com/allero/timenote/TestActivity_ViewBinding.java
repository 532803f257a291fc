/*
 * Fills TestActivity's three button fields from the layout root that ButterKnife.bind passes in;
 * every lookup is required, so an id missing from the layout or a view of another type throws with
 * the quoted field name in its message.
 */
package com.allero.timenote;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
    public TestActivity_ViewBinding(TestActivity target, View source) {
        target.testCloudBtn = Utils.findRequiredViewAsType(source, R.id.test_cloud_btn, "field 'testCloudBtn'", Button.class);
        target.testAsrBtn = Utils.findRequiredViewAsType(source, R.id.test_asr_btn, "field 'testAsrBtn'", Button.class);
        target.testLocationWeather = Utils.findRequiredViewAsType(source, R.id.test_location_weather, "field 'testLocationWeather'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
