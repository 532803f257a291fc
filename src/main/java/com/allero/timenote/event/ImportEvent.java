package com.allero.timenote.event;

import com.allero.timenote.entity.Category;

/** EventBus payload: an import made a category (type 0); subscribers add data to their list. */
public class ImportEvent {
    public int type;
    public Category data;

    public ImportEvent(int type, Category data) {
        this.type = type;
        this.data = data;
    }
}
