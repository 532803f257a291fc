/*
 * Room entity for the category table; each field is a column, read and written through its getter
 * and setter. parentCategoryId lets one category sit under another.
 */
package com.allero.repository.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A category of notes. The columns are those of the older application's category table (version
 * 3) plus password, which the migrations add.
 */
@Entity(tableName = "category")
public class Category implements Serializable {

    /**
     * Defaults to the creation time in milliseconds, so a new category has its key before it is
     * inserted; Room needs a boxed primary key to be marked non-null.
     */
    @PrimaryKey
    @NonNull
    private Long id = System.currentTimeMillis();
    /**
     * The text columns start empty rather than null, except password, which starts null.
     */
    private String categoryName = "";
    /** The index of a built-in cover, or a picture's path. */
    private String categoryCover = "";
    private String categoryDesc = "";
    /**
     * A stored column; nothing in this class counts the notes itself.
     */
    private int noteCount;
    private int bgColor;
    /**
     * isLock and isDefault are ints holding CategoryConst values, not booleans.
     */
    private int isLock = CategoryConst.NO_LOCK;
    private String password;
    private int isDefault = CategoryConst.NOT_DEFAULT;
    /** -1 for a root category. */
    private long parentCategoryId = CategoryConst.NOT_DEF_CATEGORY_ID;
    /** When the category last changed; sync keeps the newer copy. */
    private long time = System.currentTimeMillis();

    @NonNull
    public Long getId() { return id; }
    public void setId(@NonNull Long id) { this.id = id; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCategoryCover() { return categoryCover; }
    public void setCategoryCover(String categoryCover) { this.categoryCover = categoryCover; }
    public String getCategoryDesc() { return categoryDesc; }
    public void setCategoryDesc(String categoryDesc) { this.categoryDesc = categoryDesc; }
    public int getNoteCount() { return noteCount; }
    public void setNoteCount(int noteCount) { this.noteCount = noteCount; }
    public int getBgColor() { return bgColor; }
    public void setBgColor(int bgColor) { this.bgColor = bgColor; }
    public int getIsLock() { return isLock; }
    public void setIsLock(int isLock) { this.isLock = isLock; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
    public long getParentCategoryId() { return parentCategoryId; }
    public void setParentCategoryId(long parentCategoryId) { this.parentCategoryId = parentCategoryId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
