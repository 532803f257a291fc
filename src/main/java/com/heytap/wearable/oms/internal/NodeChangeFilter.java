/*
 * Process-wide filter for node updates, shared by every NodeApiClient subscriber. resolveValue
 * compares the previous node with the new one and counts a node as connected only when it is
 * non-null with a success status.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.listener.ListenerManager;
import com.heytap.wearable.oms.common.logging.OmsLogger;

class NodeChangeFilter extends ListenerManager {
  static final NodeChangeFilter INSTANCE = new NodeChangeFilter();
  
  private NodeChangeFilter() {
  }
  
  // Only reports a node when its connected state differs from the previous one.
  @Override
  protected Object resolveValue(final Object oldValue, final Object newValue) {
    final NodeParcelable oldNode = (NodeParcelable)oldValue;
    NodeParcelable newNode = (NodeParcelable)newValue;
    final boolean oldConnected = oldNode != null && oldNode.getStatus().isSuccess();
    final boolean newConnected = newNode != null && newNode.getStatus().isSuccess();
    if (oldConnected != newConnected) {
      // Reached only when the old node was connected and no new node arrived, so oldNode is
      // non-null here. A NODE_NOT_CONNECTED node with the old id is reported in its place.
      if (newNode == null) {
        newNode = new NodeParcelable(oldNode.getId(), Status.NODE_NOT_CONNECTED);
      }
      final String nodeId = newNode.getId();
      // Logs the id only from index 12 on: "AA:BB:CC:DD:EE:FF" shows as "EE:FF", and ids of 12
      // characters or fewer show an empty suffix.
      OmsLogger.debug("NodeListenerManager", "notifyNodeChanged(), id = xx:xx:xx:xx:%s, result = %s", nodeId == null ? null : nodeId.substring(Math.min(12, nodeId.length())), newNode.getStatus().getStatusMessage());
      return newNode;
    }
    return null;
  }
}
