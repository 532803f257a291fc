/*
 * Room entity for note_tag: one tag title with its creation time.
 */
package com.allero.repository.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "note_tag")
public class NoteTag implements Serializable {

    private String title;
    /**
     * The id starts at 0, so Room assigns it on insert; createTime is taken when the object is
     * built.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long createTime = System.currentTimeMillis();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
