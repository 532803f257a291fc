/*
 * Item type built from a list position and a note; it keeps no fields.
 */
package com.allero.timenote.model;

import com.allero.timenote.entity.Note;

public class NoteItem {
    public NoteItem(int position, Note note) {

    }
}
