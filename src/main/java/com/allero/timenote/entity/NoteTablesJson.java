/*
 * Wraps a list of notes as the table named note, turned into and out of JSON by Gson.
 */
package com.allero.timenote.entity;

import com.google.gson.Gson;

import java.util.List;

public class NoteTablesJson implements TablesJson<Note> {

    private String name = "note";

    /**
     * Gson also reads name from the input, so the parsed table keeps the name DatabaseJson matched
     * on.
     */
    public static NoteTablesJson of(String jsons) {
        return new Gson().fromJson(jsons, NoteTablesJson.class);
    }

    private List<Note> data;

    @Override
    public String getName() {
        return name;
    }

    public List<Note> getData() {
        return data;
    }

    public void setData(List<Note> data) {
        this.data = data;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
