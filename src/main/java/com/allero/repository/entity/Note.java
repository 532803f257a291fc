package com.allero.repository.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A note. The columns are those of the older application's note table (version 3) plus tags and
 * modifyTime, which the migrations add.
 */
@Entity(tableName = "note")
public class Note implements Serializable {

    @PrimaryKey
    @NonNull
    private Long id = 0L;
    private String title = "";
    private String content = "";
    private int contentType = NoteConstant.NOTE_MARKDOWN_TYPE;
    private String music = "";
    private int weather = NoteConstant.WEATHER_SUNNY;
    private String mood = NoteConstant.MOOD_UNKNOW;
    private String location = "";
    /** The date the user sees and may change. */
    private long time;
    private long modifyTime;
    private Long categoryId = -1L;
    private int isRemove = NoteConstant.STORE;
    /** Comma-separated tag titles. */
    private String tags = "";

    /** Filled in from the category, not stored. */
    @Ignore
    private String categoryName = "";
    /** Whether the timeline shows this note's date header; not stored. */
    @Ignore
    public boolean showTimeline;

    /**
     * A new note: its id is its creation time, so that the caller can keep using the object after
     * inserting it and update it by id.
     */
    public static Note create() {
        Note note = new Note();
        long now = System.currentTimeMillis();
        note.id = now;
        note.time = now;
        note.modifyTime = now;
        return note;
    }

    @NonNull
    public Long getId() { return id; }
    public void setId(@NonNull Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public String getMusic() { return music; }
    public void setMusic(String music) { this.music = music; }
    public int getWeather() { return weather; }
    public void setWeather(int weather) { this.weather = weather; }
    public String getMood() { return mood; }
    public void setMood(String mood) { this.mood = mood; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getModifyTime() { return modifyTime; }
    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }
    public Long getCategoryId() { return categoryId; }
    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
    public int getIsRemove() { return isRemove; }
    public void setIsRemove(int isRemove) { this.isRemove = isRemove; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public boolean isShowTimeline() { return showTimeline; }
}
