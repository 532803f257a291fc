/*
 * Sends a message to one node and serves as its own result. Both factory methods record a Status
 * in the mutable status field and return this, so getStatus reports the outcome and stays null
 * until one of them has run.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import app.wearable.listener.aidl.IWearableService;

import com.heytap.wearable.oms.common.listener.Observable;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.logging.OmsLogger;
import com.heytap.wearable.oms.internal.pending.ResultFactory;

class MessageRequest implements ResultFactory<Object>, Observable {
  private final String nodeId;
  private final String path;
  private final byte[] data;
  private Status status;
  
  MessageRequest(final String nodeId, final String path, final byte[] data) {
    this.nodeId = nodeId;
    this.path = path;
    this.data = data;
  }
  
  @Override
  public Observable createFailedResult(final Status status) {
    this.status = status;
    OmsLogger.debug("MessageRequest", "createFailedResult(), status = %s", status.getStatusMessage());
    return this;
  }
  
  @Override
  public Observable createResult(final Context context, final int requestId, final IWearableService service) throws RemoteException {
    OmsLogger.debug("MessageRequest", "doExecute()");
    // The service receives the caller's package name and the request id along with the node, path
    // and payload, and the Status it returns becomes the result.
    this.status = service.sendData(context.getPackageName(), requestId, this.nodeId, this.path, this.data);
    return this;
  }
  
  @Override
  public Status getStatus() {
    return this.status;
  }
}
