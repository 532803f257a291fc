package com.allero.timenote.event;

/**
 * EventBus payload of the older screens: a note or category changed. type is the operation code
 * the poster gives (1 saved or moved, 2 removed), data the note or category, or null.
 */
public class NoteEvent {
    public int type;
    public Object data;

    public NoteEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
