package com.allero.timenote.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A todo of the older version: the "todo" table (NoteApplication.MIGRATION_2_3), also exported as
 * the elements of the "todo" table json. state is 1 while open and 2 when done.
 */
@Entity(tableName = "todo")
public class TodoEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private long time;
    private String location;
    private String tags;
    /**
     * Only a new object starts open. Rows loaded by Room get their stored state through setState.
     */
    private int state = 1;
    private int colorIndex;
    private int priority;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getColorIndex() { return colorIndex; }
    public void setColorIndex(int colorIndex) { this.colorIndex = colorIndex; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
