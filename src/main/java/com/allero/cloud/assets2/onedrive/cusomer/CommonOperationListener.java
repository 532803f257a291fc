package com.allero.cloud.assets2.onedrive.cusomer;

/**
 * The result travels in the public data field, because onSuccess takes no argument.
 */
public abstract class CommonOperationListener<T> {


    public abstract void onSuccess();

    public abstract void onFailed(int errorCode, String msg);

    public T data;
}
