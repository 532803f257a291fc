/*
 * Adapts a MessageApi.MessageListener to the generic Listener interface by casting each value to
 * MessageEventParcelable and forwarding it to onMessage. Equality and hashing delegate to the
 * wrapped listener, so two adapters around the same listener are equal.
 */
package com.heytap.wearable.oms.internal;

import app.wearable.listener.MessageApi;

import com.heytap.wearable.oms.common.listener.Listener;

import java.util.Objects;

final class MessageListenerAdapter implements Listener {
  private final MessageApi.MessageListener listener;
  
  MessageListenerAdapter(final MessageApi.MessageListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void onValue(final Object value) {
    // A value of any other type throws ClassCastException.
    final MessageEventParcelable event = (MessageEventParcelable)value;
    this.listener.onMessage(event);
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && MessageListenerAdapter.class == obj.getClass()) {
      final MessageListenerAdapter other = (MessageListenerAdapter)obj;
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
