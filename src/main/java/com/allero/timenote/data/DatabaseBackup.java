package com.allero.timenote.data;

import com.allero.timenote.NoteApplication;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.DatabaseJson;
import com.allero.timenote.entity.Note;
import com.allero.timenote.entity.TodoEntity;

import java.util.List;

public class DatabaseBackup {

    public static DatabaseJson exportAll(){
        return DatabaseJson.of( NoteApplication.database.noteDao().getNotes(0)
                , NoteApplication.database.categoryDao().getAll()
                , NoteApplication.database.todoDao().getAll());
    }

    public static DatabaseJson importAll(String json){
        DatabaseJson databaseJson = DatabaseJson.of(json);
        if(databaseJson == null){
            return new DatabaseJson();
        }

        // All three tables are cleared before any insert, so an import replaces the existing data
        // instead of merging with it.
        NoteApplication.database.noteDao().clear();
        NoteApplication.database.categoryDao().clear();
        NoteApplication.database.todoDao().clear();

        List<Note> notes = databaseJson.getNotes().getData();
        List<Category> categories = databaseJson.getCategories().getData();
        List<TodoEntity> todos = null;
        if(databaseJson.getTodos() != null){
            todos = databaseJson.getTodos().getData();
        }

        for (int i = 0; notes != null && i < notes.size(); i++) {
            NoteApplication.database.noteDao().insert(notes.get(i));
        }

        for (int i = 0; categories != null && i < categories.size(); i++) {
            NoteApplication.database.categoryDao().insert(categories.get(i));
        }

        for (int i = 0; todos != null && i < todos.size(); i++) {
            NoteApplication.database.todoDao().insert(todos.get(i));
        }
        return databaseJson;

    }

}
