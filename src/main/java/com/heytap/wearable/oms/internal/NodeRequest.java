/*
 * Node lookup used by NodeApiClient.getNode. On success it returns whatever node the service
 * reports for the caller's package name, and on failure it wraps the given status in a new
 * NodeParcelable, so callers get a node with a status either way.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import app.wearable.listener.aidl.IWearableService;

import com.heytap.wearable.oms.common.listener.Observable;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.logging.OmsLogger;
import com.heytap.wearable.oms.internal.pending.ResultFactory;

class NodeRequest implements ResultFactory {
  NodeRequest() {
  }
  
  @Override
  public Observable createFailedResult(final Status status) {
    OmsLogger.debug("NodeRequest", "createFailedResult(), status = %s", status.getStatusMessage());
    return new NodeParcelable(status);
  }
  
  @Override
  public Observable createResult(final Context context, final int requestId, final IWearableService service) throws RemoteException {
    OmsLogger.debug("NodeRequest", "doExecute()");
    return service.getNode(context.getPackageName());
  }
}
