/*
 * Describes one node by an id and a Status, and acts as its own node reference, since getNode
 * returns this. Its fields are final, and two instances are equal only when both fields match. It
 * crosses process boundaries as a Parcelable, with writeToParcel and the Parcel constructor
 * agreeing on field order.
 */
package com.heytap.wearable.oms.internal;

import app.wearable.listener.Identifiable;
import app.wearable.listener.NodeApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.oms.common.Status;

import java.util.Objects;

public class NodeParcelable implements
        NodeApi.NodeRef, Identifiable, Parcelable {

    private final String id;

    private final Status status;

    public static final Creator<NodeParcelable> CREATOR = new Creator<NodeParcelable>() {
        @Override
        public NodeParcelable createFromParcel(Parcel in) {
            return new NodeParcelable(in);
        }

        @Override
        public NodeParcelable[] newArray(int size) {
            return new NodeParcelable[size];
        }
    };
    /**
     * Builds a node that holds only a status and no id. getId then returns null, and equals,
     * hashCode and toString all accept the null id.
     */
    public NodeParcelable(Status status) {
        this(null, status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NodeParcelable.class != o.getClass()) return false;
        NodeParcelable that = (NodeParcelable) o;
        if (!Objects.equals(id, that.id)) return false;
        return Objects.equals(status, that.status);
    }

    @Override
    public Identifiable getNode() {
        return this;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Uses the 31-based combination that matches equals, where a null field counts as 0. As a
        // result, a node with no id hashes to its status hash alone.
        int result = (id != null ? id.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NodeParcelable{" +
                "id='" + id + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.status, flags);
    }

    public NodeParcelable(String id, Status status) {
        this.id = id;
        this.status = status;
    }

    protected NodeParcelable(Parcel parcel) {
        this.id = parcel.readString();
        // The status is read back as a nested Parcelable through Status's own class loader, so the
        // framework can find its CREATOR.
        this.status = parcel.readParcelable(Status.class.getClassLoader());
    }
}
