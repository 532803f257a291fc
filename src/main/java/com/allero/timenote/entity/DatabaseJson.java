package com.allero.timenote.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class DatabaseJson {
    private int version = 2;
    private String platform = "android";
    /**
     * Raw element type lets tables of different row types share one list; the getters recover the
     * concrete type with instanceof.
     */
    private List<TablesJson> tables = new ArrayList<TablesJson>();


    public static DatabaseJson of(List<Note> notes, List<Category> categories , List<TodoEntity>  todos) {

        CategoryTablesJson categoryTable = new CategoryTablesJson();
        DatabaseJson database = new DatabaseJson();
        NoteTablesJson noteTable = new NoteTablesJson();
        noteTable.setData(notes);
        categoryTable.setData(categories);

        TodoTablesJson todoTable = new TodoTablesJson();
        todoTable.setData(todos);


        database.tables.add(noteTable);
        database.tables.add(categoryTable);
        database.tables.add(todoTable);


        return database;
    }

    /**
     * Linear scan returning the first table of this class, or null when none was added or parsed,
     * so callers must handle null.
     */
    public CategoryTablesJson getCategories() {
        for (int i = 0; i < tables.size(); i++) {
            if (tables.get(i) instanceof CategoryTablesJson){
                return (CategoryTablesJson) tables.get(i);
            }
        }
        return null;
    }

    public  NoteTablesJson getNotes() {
        for (int i = 0; i < tables.size(); i++) {
            if (tables.get(i) instanceof NoteTablesJson){
                return (NoteTablesJson) tables.get(i);
            }
        }
        return null;
    }

    public TodoTablesJson getTodos() {
        for (int i = 0; i < tables.size(); i++) {
            if (tables.get(i) instanceof TodoTablesJson){
                return (TodoTablesJson) tables.get(i);
            }
        }
        return null;
    }



    public String toJson() {
        StringBuilder json = new StringBuilder()
            .append("{")
            .append("\"version\"")
            .append(":")
            .append(version).append(",");

        json.append("\"platform\"").append(":").append("\"").append(platform).append("\",");
        json.append("\"tables\"").append(":").append("[");

        for (int i = 0; i < tables.size(); i++) {
            json.append(tables.get(i).toJson()).append(",");
        }

        // Removes the comma left after the last table, e.g. [A,B, becomes [A,B. With no tables the
        // last character is [ and nothing is removed.
        if (json.charAt(json.length() - 1) == ',') {
            json.deleteCharAt(json.length() - 1);
        }

        json.append("]").append("}");

        return json.toString();
    }


    public static DatabaseJson of(String json) {
        try {
            JsonElement parse = JsonParser.parseString(json);
            DatabaseJson databases = new DatabaseJson();

            if (parse.isJsonObject()) {
                JsonObject asJsonObject = (JsonObject) parse;
                databases.version = asJsonObject.get("version").getAsInt();
                databases.platform = asJsonObject.get("platform").getAsString();
                JsonArray tables = asJsonObject.getAsJsonArray("tables");
                for (int i = 0; i < tables.size(); i++) {
                    JsonObject tablesJson = tables.get(i).getAsJsonObject();
                    String name = tablesJson.get("name").getAsString();
                    // Tables with any other name are skipped without error.
                    switch (name) {
                        case "note":
                            databases.tables.add(NoteTablesJson.of(tablesJson.toString()));
                            break;
                        case "category":
                            databases.tables.add(CategoryTablesJson.of(tablesJson.toString()));

                            break;
                        case "todo":
                            databases.tables.add(TodoTablesJson.of(tablesJson.toString()));
                    }
                }
            }

            return databases;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


}
