/*
 * Adapts a NodeApi.NodeListener to the generic Listener interface. Each NodeParcelable goes to
 * onNodeAdded when its status is success and to onNodeRemoved otherwise, including the
 * NODE_NOT_CONNECTED node that NodeChangeFilter builds for a vanished node. Equality and hashing
 * delegate to the wrapped listener.
 */
package com.heytap.wearable.oms.internal;

import app.wearable.listener.NodeApi;

import com.heytap.wearable.oms.common.listener.Listener;

import java.util.Objects;

final class NodeResultAdapter implements Listener {
  private final NodeApi.NodeListener listener;
  
  NodeResultAdapter(final NodeApi.NodeListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void onValue(final Object value) {
    final NodeParcelable node = (NodeParcelable)value;
    if (node.getStatus().isSuccess()) {
      listener.onNodeAdded(node);
    } else {
      listener.onNodeRemoved(node);
    }
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && NodeResultAdapter.class == obj.getClass()) {
      final NodeResultAdapter other = (NodeResultAdapter)obj;
      return Objects.equals(this.listener, other.listener);
    } else {
      return false;
    }
  }
  
  @Override
  public int hashCode() {
    return this.listener != null ? this.listener.hashCode() : 0;
  }
}
