package com.allero.timenote.entity;

import O000O0O00OO0OOO0OO0.O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2;

import java.util.List;

public class TodoTablesJson  implements TablesJson<TodoEntity> {
    private String name = "todo";
    private List<TodoEntity> data;

    /**
     * Receives the whole table object as text, including its name field.
     */
    public static TodoTablesJson of(String json) {
        return new O000O0O00OO0OOO0O0O_2().O000O0O00OOO0O0OO0O(json, TodoTablesJson.class);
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
        return new O000O0O00OO0OOO0O0O_2().O000O0O0O00OOO0O0OO(this);
    }
}
