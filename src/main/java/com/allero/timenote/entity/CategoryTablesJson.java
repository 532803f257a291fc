/*
 * Carries the category rows of a backup as one named table, converted to and from JSON with Gson.
 */
package com.allero.timenote.entity;

import com.google.gson.Gson;

import java.util.List;

public class CategoryTablesJson implements TablesJson<Category> {
    /**
     * Gson writes this with data, giving {"name":"category","data":[...]}. DatabaseJson.of matches
     * on that name.
     */
    private String name = "category";
    private List<Category> data;

    public static CategoryTablesJson of(String json) {
        return new Gson().fromJson(json, CategoryTablesJson.class);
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
        return new Gson().toJson(this);
    }
}
