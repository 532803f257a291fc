/*
 * Room entity for note_location: one saved place with its coordinates, label text and default
 * flag.
 */
package com.allero.repository.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A place the user saved; one may be the default. */
@Entity(tableName = "note_location")
public class NoteLocation implements Serializable {

    /**
     * The id starts at 0 with autoGenerate on, so Room assigns it on insert; createTime, by
     * contrast, is taken when the object is built.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long createTime = System.currentTimeMillis();
    private double lat;
    private double lon;
    private String text;
    private boolean isDefault;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean isDefault() { return isDefault; }
    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }
}
