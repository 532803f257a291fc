package com.allero.timenote.entity;

import O000O0O00OO0OOO0OO0.O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2;

import java.util.List;

/**
 * name is fixed to "category". DatabaseJson.of(String) picks the table class by this name, so the
 * two must match.
 */
public class CategoryTablesJson implements TablesJson<Category> {
    private String name = "category";
    private List<Category> data;

    /**
     * Receives the whole table object as text, including its name field.
     */
    public static CategoryTablesJson of(String json) {
        return new O000O0O00OO0OOO0O0O_2().O000O0O00OOO0O0OO0O(json, CategoryTablesJson.class);
    }


    @Override
    public String getName() {
        return name;
    }


    @Override
    public List<Category> getData() {
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }


    @Override
    public String toJson() {
        return new O000O0O00OO0OOO0O0O_2().O000O0O0O00OOO0O0OO(this);
    }
}
