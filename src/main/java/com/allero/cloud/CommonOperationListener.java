/*
 * Callback for an asynchronous cloud operation; a result travels in the public data field, not
 * through onSuccess.
 */
package com.allero.cloud;

public abstract class CommonOperationListener<T> {
   public T data;

   public abstract void onFailed(int errorCode, String errorMsg);

   public abstract void onSuccess();
}
