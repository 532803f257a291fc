package com.allero.timenote.entity;

import O000O0O00OO0OOO0OO0.O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2;

import java.util.List;

/**
 * name is fixed to "note". DatabaseJson.of(String) switches on this value to choose this class.
 */
public class NoteTablesJson implements TablesJson<Note> {

    private String name = "note";

    public static NoteTablesJson of(String jsons) {
        return new O000O0O00OO0OOO0O0O_2().O000O0O00OOO0O0OO0O(jsons, NoteTablesJson.class);
    }

    private List<Note> data;

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns null until setData is called or data is filled from JSON.
     */
    public List<Note> getData() {
        return data;
    }

    public void setData(List<Note> data) {
        this.data = data;
    }

    public String toJson() {
        return new O000O0O00OO0OOO0O0O_2().O000O0O0O00OOO0O0OO(this);
    }
}
