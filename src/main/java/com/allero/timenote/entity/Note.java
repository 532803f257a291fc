/*
 * Mutable record for a single note: title, content, content type, music, weather, mood, location,
 * time, category and a removal flag. Its defaults make a fresh instance usable without any setter
 * call. Weather is an int from the WEATHER_ constants and mood a string from the MOOD_ constants.
 * Equality and hashing depend on id alone, so two notes with the same id count as one in sets and
 * maps.
 */
package com.allero.timenote.entity;

import androidx.annotation.Nullable;

public class Note {
    public static final String MOOD_UNKNOW= "MOOD_UNKNOWN";
    public static final String MOOD_HAPPY = "MOOD_HAPPY";
    public static final String MOOD_SAD = "MOOD_SAD";
    public static final String MOOD_ANGRY = "MOOD_ANGRY";
    public static final String MOOD_NORMAL = "MOOD_NORMAL";
    public static final String MOOD_GLOOMY = "MOOD_GLOOMY";

    /**
     * Codes run 0 to 7. The weather field defaults to WEATHER_SUNNY, not WEATHER_UNKNOWN.
     */
    public static final int WEATHER_UNKNOWN = 0;
    public static final int WEATHER_SUNNY = 1;
    public static final int WEATHER_CLOUDY = 2;
    public static final int WEATHER_OVERCAST = 3;
    public static final int WEATHER_RAINNY = 4;
    public static final int WEATHER_SNOWY = 5;
    public static final int WEATHER_HAZE = 6;
    public static final int WEATHER_FOGGY = 7;

    //--------笔记内容类型------------
    public static final int NOTE_TEXT_TYPE = 1;

    public static final int NOTE_MARKDOWN_TYPE = 2;

    //---------数据库属性------------

    /**
     * 笔记是否删除
     */
    public static final int REMOVED = 1;

    // --------资源操作状态--------
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    public static final int DELETE = 3;
    public static final int RESUME = 4;
   // --------资源操作状态--------结束---------



    /**
     * 笔记是否云同步
     */
    public static final int CLOUD_SYNCED = 1;
    public static final int CLOUD_SYNCED_FAILED = 2;
    public static final int CLOUD_SYNCED_SUCCESS = 3;

    public static final int STORE = 0;

    //---------数据库属性结束-------------

    private Long id;
    private String title = "";

    private String content = "";
    private int contentType = NOTE_MARKDOWN_TYPE;
    private String music = "";
    private int weather = WEATHER_SUNNY;
    private String mood = MOOD_UNKNOW;
    private String location = "";
    private long time = 0;
    /**
     * Starts at -1L rather than null, so getCategoryId returns a value until a caller sets null.
     */
    private Long categoryId = -1L;

    /**
     * 是否删除
     */
    private  int isRemove = 0;

    /**
     * isRemove starts at 0. REMOVED is the value 1 for this flag, and only setIsRemove changes it.
     */
    public int getIsRemove() {
        return isRemove;
    }

    public void setIsRemove(int isRemove) {
        this.isRemove = isRemove;
    }

    /**
     * Kept beside categoryId so the name is available on the note itself; nothing in this class
     * keeps the two in step.
     */
    private String categoryName = "";

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public Long getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getMood() {
        return mood;
    }

    public String getMusic() {
        return music;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getWeather() {
        return weather;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(Long _id) {
        this.id = _id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }


    @Override
    public String toString() {
        return "Note{" +
            "id=" + id +
            ", title='" + title + '\'' +
            ", content='" + content + '\'' +
            ", contentType=" + contentType +
            ", music='" + music + '\'' +
            ", weather=" + weather +
            ", mood='" + mood + '\'' +
            ", location='" + location + '\'' +
            ", time=" + time +
            ", categoryId=" + categoryId +
            ", isRemove=" + isRemove +
            ", categoryName='" + categoryName + '\'' +
            '}';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Note)){
            return false;
        }

        // Compares the boxed ids with equals, so two Long instances with the same value match even
        // where == would not. The receiver's id must be set.
        return this.id.equals(((Note) obj).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a note without an id hashes to
        // 0.
        return id == null ? 0 : id.hashCode();
    }
}
