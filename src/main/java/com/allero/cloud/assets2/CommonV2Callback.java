package com.allero.cloud.assets2;

import com.allero.cloud.CommonOperationListener;

/**
 * The callback of the V2 clouds: CommonOperationListener (data, onSuccess, onFailed) with
 * accessors for its result.
 */
public abstract class CommonV2Callback<T> extends CommonOperationListener<T> {

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
