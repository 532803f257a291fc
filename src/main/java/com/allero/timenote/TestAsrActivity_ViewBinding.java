/*
 * Assigns TestAsrActivity's three buttons and its result TextView from the layout root passed by
 * ButterKnife.bind; every lookup is required, so an id absent from the layout or bound to a
 * different view type throws with the quoted field name in its message.
 */
package com.allero.timenote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestAsrActivity_ViewBinding implements Unbinder {
    public TestAsrActivity_ViewBinding(TestAsrActivity target, View source) {
        target.initAsrBtn = Utils.findRequiredViewAsType(source, R.id.init_asr_btn, "field 'initAsrBtn'", Button.class);
        target.startAsrBtn = Utils.findRequiredViewAsType(source, R.id.start_asr_btn, "field 'startAsrBtn'", Button.class);
        target.endAsrBtn = Utils.findRequiredViewAsType(source, R.id.end_asr_btn, "field 'endAsrBtn'", Button.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
