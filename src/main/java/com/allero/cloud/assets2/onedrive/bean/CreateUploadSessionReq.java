/*
 * Gson body of an upload-session request. The two underscore fields are written under their
 * @SerializedName keys, so item carries @microsoft.graph.conflictBehavior and @odata.type beside
 * name; with Gson's default settings, a field left null is left out.
 */
package com.allero.cloud.assets2.onedrive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST .../createUploadSession: {"item": {...}}.
 */
public class CreateUploadSessionReq {

    private ItemBean item;

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public static class ItemBean {
        @SerializedName("@microsoft.graph.conflictBehavior")
        private String _$MicrosoftGraphConflictBehavior12;
        private String name;
        @SerializedName("@odata.type")
        private String _$OdataType68;

        public void set_$MicrosoftGraphConflictBehavior12(String _$MicrosoftGraphConflictBehavior12) {
            this._$MicrosoftGraphConflictBehavior12 = _$MicrosoftGraphConflictBehavior12;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_$OdataType68(String _$OdataType68) {
            this._$OdataType68 = _$OdataType68;
        }
    }
}
