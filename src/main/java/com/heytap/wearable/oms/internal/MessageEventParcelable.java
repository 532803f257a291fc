/*
 * Carries one message event as a Parcelable: a request id, a path, the payload bytes and the
 * source node id. It also serves as a MessageEvent and a Result, and its fields are final.
 * writeToParcel and the Parcel constructor, which CREATOR reaches, must handle the four fields in
 * the same order. getStatus reports success for every instance.
 */
package com.heytap.wearable.oms.internal;

import app.wearable.listener.MessageEvent;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;

public class MessageEventParcelable implements
        Parcelable, MessageEvent,
        Result {

    public static final Creator<MessageEventParcelable> CREATOR = new Creator<MessageEventParcelable>() {
        @Override
        public MessageEventParcelable createFromParcel(Parcel in) {
            return new MessageEventParcelable(in);
        }

        @Override
        public MessageEventParcelable[] newArray(int size) {
            return new MessageEventParcelable[size];
        }
    };

    private final int requestId;
    private final String path;
    private final byte[] data;
    private final String sourceNodeId;

    public MessageEventParcelable(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public String getPath() {
        return path;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getSourceNodeId() {
        return sourceNodeId;
    }

    /**
     * The status is fixed to SUCCESS whatever the fields hold, even when path or data is null.
     */
    @Override
    public Status getStatus() {
        return Status.SUCCESS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is int, string, byte array, string, and the Parcel constructor reads back in
     * exactly this order. Reordering either side alone corrupts every field after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestId);
        dest.writeString(this.path);
        dest.writeByteArray(this.data);
        dest.writeString(this.sourceNodeId);
    }

    protected MessageEventParcelable(Parcel parcel) {
        this.requestId = parcel.readInt();
        this.path = parcel.readString();
        // createByteArray pairs with writeByteArray, so a null array comes back as null.
        this.data = parcel.createByteArray();
        this.sourceNodeId = parcel.readString();
    }
}
