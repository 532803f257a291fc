/*
 * Plain mutable record of a notebook category: an id, display fields, a note count, flags stored
 * as ints, a parent id and a timestamp. It has no logic beyond getters, setters and toString, so
 * callers decide what each value means.
 */
package com.allero.timenote.entity;

public class Category  {

    /**
     * Boxed Long, so it stays null until setId is called.
     */
    private Long id;
    private int noteCount;

    private String categoryName;
    private String categoryCover;
    private String categoryDesc;

    //笔记本背景颜色
    private int bgColor;

    //笔记本加锁
    private int isLock;

    //笔记本是否为默认笔记本
    private int isDefault;

    //父笔记本ID
    private long parentCategoryId = 0;

    /**
     * Stored as a bare long; nothing here converts or checks it.
     */
    private long time;

    public int getBgColor() {
        return bgColor;
    }

    public String getCategoryCover() {
        return categoryCover;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public long getParentCategoryId() {
        return parentCategoryId;
    }

    public long getTime() {
        return time;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCategoryCover(String categoryCover) {
        this.categoryCover = categoryCover;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public void setParentCategoryId(long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints only id, name, cover, description, time and note count. Background colour, lock,
        // default flag and parent id are left out, so they never appear in logs built from this
        // string.
        return "Category{" +
            "id=" + id +
            ", categoryName='" + categoryName + '\'' +
            ", categoryCover='" + categoryCover + '\'' +
            ", categoryDesc='" + categoryDesc + '\'' +
            ", time=" + time +
            ", noteCount=" + noteCount +
            '}';
    }
}
