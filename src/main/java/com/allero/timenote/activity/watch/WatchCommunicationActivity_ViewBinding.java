/*
 * Assigns WatchCommunicationActivity's connect button and state text from the inflated root by
 * their ids, and nulls those fields again on unbind. ButterKnife.bind in that activity creates
 * this class.
 */
package com.allero.timenote.activity.watch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.timenote.R;

public class WatchCommunicationActivity_ViewBinding implements Unbinder {
  private WatchCommunicationActivity target;

  public WatchCommunicationActivity_ViewBinding(WatchCommunicationActivity target,
      View source) {
    this.target = target;
    target.connectBtn = Utils.O000O0O00OO0OO0O0OO(source,
        R.id.connect_btn, "field 'connectBtn'", Button.class);
    target.stateTv = Utils.O000O0O00OO0OO0O0OO(source, R.id.state_tv,
        "field 'stateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchCommunicationActivity target = this.target;
    // A second unbind returns here because target was already cleared, so the fields are nulled
    // only once.
    if (target == null) return;
    this.target = null;
    target.connectBtn = null;
    target.stateTv = null;
  }
}
