/*
 * Base for the API clients. Each instance pairs the process-wide WearableApiManager looked up from
 * the context with a looper taken from ClientOptions and a log label. Subclasses build a
 * ResultFactory per call and pass it to execute, which wraps it in a PendingResult tied to that
 * looper and sends it through the manager.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.common.listener.Observable;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.preconditions.Preconditions;
import com.heytap.wearable.oms.internal.pending.PendingResult;
import com.heytap.wearable.oms.internal.pending.ResultFactory;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseApiClient {
  /**
   * Shared by all subclasses, so labels count instances across every client type: if the first
   * client created is a NodeApiClient, it is named "NodeApi #1".
   */
  private static final AtomicInteger instanceCounter = new AtomicInteger(0);
  private final WearableApiManager connection;
  private final Looper looper;
  private final String name;
  
  BaseApiClient(final Context context, final ClientOptions options) {
    Preconditions.checkState(context != null);
    this.connection = WearableApiManager.getInstance(context);
    this.looper = options.looper;
    // Takes the first interface the concrete class declares, so a subclass must implement one
    // directly. Null options already throw on the line above, where the looper is read.
    this.name = String.format(Locale.US, "%s #%d",
        this.getClass().getInterfaces()[0].getSimpleName(),
        instanceCounter.incrementAndGet());
  }
  
  <R extends Observable> Result<R> execute(final ResultFactory<R> factory, final boolean retry) {
    return this.connection.sendRequest(new PendingResult<>(this.looper, factory), retry);
  }
  
  void onDisconnect() {
    this.connection.connect2();
  }
  
  Looper getLooper() {
    return this.looper;
  }
  
  final String getName() {
    return this.name;
  }
  
  public static class ClientOptions {
    /**
     * Built with no looper set, so DEFAULT resolves to the main looper.
     */
    public static final ClientOptions DEFAULT = new ClientOptions.Builder().build();
    final Looper looper;
    
    ClientOptions(final Looper looper) {
      // Falls back to the main looper when none was given.
      this.looper = looper == null ? Looper.getMainLooper() : looper;
    }
    
    public static class Builder {
      private Looper looper;
      
      public ClientOptions build() {
        return new ClientOptions(this.looper);
      }
    }
  }
}
