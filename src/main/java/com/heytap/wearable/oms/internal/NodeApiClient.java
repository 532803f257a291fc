/*
 * getNode runs a NodeRequest through the shared execute path without retry, and onEvent subscribes
 * a listener to node connection changes. To subscribe, it wraps the listener in NodeResultAdapter
 * and then in a HandlerListener on this client's looper, and registers that with the
 * NodeChangeFilter singleton. Last, it schedules onDisconnect, which calls connect2 on the shared
 * manager, on a background executor.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;

import app.wearable.listener.NodeApi;

import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.listener.HandlerListener;
import com.heytap.wearable.oms.common.logging.OmsLogger;
import com.heytap.wearable.oms.common.concurrent.BackgroundExecutor;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

public final class NodeApiClient extends BaseApiClient implements NodeApi {
  public NodeApiClient(final Context context, final BaseApiClient.ClientOptions options) {
    super(context, options);
    OmsLogger.debug(this.getName(), "init(), looper = %s",
        options.looper == Looper.getMainLooper() ? "main" : "self");
  }
  
  @Override
  public void onEvent(final NodeListener listener) {
    Preconditions.checkState(listener != null);
    OmsLogger.debug(this.getName(), "addListener()");
    final Looper looper = this.getLooper();
    final NodeResultAdapter adapter = new NodeResultAdapter(listener);
    NodeChangeFilter.INSTANCE.addListener(new HandlerListener<>(looper, adapter));
    BackgroundExecutor.execute(this::onDisconnect);
  }
  
  @Override
  public Result<NodeRef> getNode() {
    OmsLogger.debug(this.getName(), "getNode()");
    return this.execute(new NodeRequest(), false);
  }
}
