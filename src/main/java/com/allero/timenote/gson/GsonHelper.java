/*
 * Single shared instance that converts the result of DatabaseBackup.exportAll() into a JSON string
 * through its toJson method.
 */
package com.allero.timenote.gson;

import com.allero.timenote.data.DatabaseBackup;

public class GsonHelper {

    private GsonHelper() {

    }

    private static final GsonHelper instance = new GsonHelper();

    public static GsonHelper getInstance() {
        return instance;
    }


    public String toJson() {
        return DatabaseBackup.exportAll().toJson();
    }


}
