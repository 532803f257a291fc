package com.allero.timenote.entity;

import com.google.gson.Gson;

import java.util.List;

public class TodoTablesJson  implements TablesJson<TodoEntity> {
    private String name = "todo";
    private List<TodoEntity> data;

    /**
     * Receives the whole table object as text, including its name field.
     */
    public static TodoTablesJson of(String json) {
        return new Gson().fromJson(json, TodoTablesJson.class);
    }




    @Override
    public String getName() {
        return name;
    }


    @Override
    public List<TodoEntity> getData() {
        return data;
    }

    public void setData(List<TodoEntity> data) {
        this.data = data;
    }


    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
