package com.allero.repository.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A note template. A new one is the user's own (type USER_TEMPLATE); its id is taken from its creation time,
 * moved on past any id already handed out in this process,
 * so that the caller can keep using the object after inserting it.
 */
@Entity(tableName = "note_template")
public class NoteTemplate implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long id = nextId();
    private long createTime = System.currentTimeMillis();
    private String title = "";
    private String content = "";
    private int type = TemplateConstant.USER_TEMPLATE;
    private int isDefault = TemplateConstant.NOT_DEFAULT;

    private static long lastId;

    private static synchronized long nextId() {
        lastId = Math.max(System.currentTimeMillis(), lastId + 1);
        return lastId;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
}
