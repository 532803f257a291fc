/*
 * Callback whose four hooks, local and cloud success and failure, do nothing unless a subclass
 * overrides them.
 */
package com.allero.cloud.assets2;

public class LocalToCloudCallback<T> extends CommonV2Callback<T> {

    public void onLocalSuccess(){

    }

    @Override
    public void onSuccess() {

    }

    public void onLocalFailed(int code, String message){

    }

    @Override
    public void onFailed(int code, String message) {

    }
}
