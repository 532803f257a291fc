/*
 * Gives the rest of the app one shared entry point to the notes table. Each method fetches the
 * note DAO from NoteApplication.database and runs a query, count, update or delete on the calling
 * thread. The private query helpers are paired with wrap methods that pass their result to
 * DarkStyleIds.wrapId. The public async methods hand those wrap methods to DarkStyleIds.fromCall
 * inside a lambda, so the database call is made when that supplier runs, not when the async method
 * returns. Soft removal, restore and hard deletion each load the note by id first and report false
 * when no row matches.
 */
package com.allero.timenote.data;

import reactive.core.DarkStyleIds;
import reactive.core.ValueSource;

import android.util.Log;

import com.allero.basework.util.LogUtil;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.common.caption.Caption;
import com.allero.timenote.entity.Note;

import java.util.Calendar;
import java.util.List;

/**
 * 笔记总入口，封装笔记的查询
 * 1.对增删改查的封装
 * 2.范型封装
 */
public class NoteManager {
    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way to reach the
     * manager.
     */
    private static final NoteManager INSTANCE = new NoteManager();
    public static final String TAG = "O000O0O0O00OOO0OOO0";


    private NoteManager() {
        new Caption();
    }

    public int countNotesByCategory(long nid) {
        int count = NoteApplication.database.noteDao().notesCountByCategory(nid);
        LogUtil.d("NoteManager", "NoteCount => " + count);
        return count;
    }

    /**
     * month is 1-based, as getTodayNotesAsync passes it, and the returned range covers one local
     * calendar day.
     */
    private List<Note> getNotesByDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so subtracting 1 turns month 3 into index 2. The
        // time-of-day fields keep the current clock time until they are cleared below.
        calendar.set(year, month - 1, dayOfMonth);

        // Zeroing hour, minute, second and millisecond moves the start to local midnight. Without
        // it the window would begin at the current time of day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long startTimeMillis = calendar.getTimeInMillis();

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int, so the window runs from
        // midnight to the same clock time one day later.
        long endTimeMillis = startTimeMillis + 24 * 60 * 60 * 1000;

        return NoteApplication.database.noteDao().notesByDate
                (startTimeMillis, endTimeMillis,0);
    }

    /**
     * Soft removal loads the note by id, sets its remove flag to 1 and writes the whole entity
     * back, so the row stays in the table.
     */
    private boolean markRemoved(long nid) {
        long[] nids = new long[1];
        nids[0] = nid;
        List<Note> notes = NoteApplication.database.noteDao().notesById(nids);
        if (notes.size() == 0) {
            return false;
        }
        Note note = notes.get(0);
        note.setIsRemove(1);
        note.setIsRemove(1);
        NoteApplication.database.noteDao().updateNote(note);
        return true;
    }


    /**
     * Unlike markRemoved, this drops the row itself through deleteNode.
     */
    private boolean deleteNoteById(long nid) {
        long[] nids = new long[1];
        nids[0] = nid;
        List<Note> notes = NoteApplication.database.noteDao().notesById(nids);
        if (notes.size() == 0) {
            return false;
        }
        Note note = notes.get(0);
        NoteApplication.database.noteDao().deleteNode(note);
        return true;
    }

    public static NoteManager getInstance() {
        return INSTANCE;
    }

    private List<Note> queryNotesByStatus(int status) {
        return NoteApplication.database.noteDao().getNotesByStatus(status);
    }

    public List<Note> getAllNotes() {
        return NoteApplication.database.noteDao().getAll();
    }

    public List<Note> getRemovedNotes() {
        return NoteApplication.database.noteDao().getNotesByStatus(1);
    }


    /**
     * Clears the remove flag and resets the category id to -1 before saving the note back.
     */
    public boolean restoreNote(long nid) {
        long[] nids = new long[1];
        nids[0] = nid;
        List<Note> notes = NoteApplication.database.noteDao().notesById(nids);
        if (notes.size() == 0) {
            return false;
        }
        Note note = notes.get(0);
        note.setIsRemove(0);
        note.setCategoryId(-1L);
        NoteApplication.database.noteDao().updateNote(note);
        return true;
    }

    /**
     * Saves the notes one at a time with separate updateNote calls. The returned count is the list
     * size, not the number of rows changed, and an empty list returns 0 without touching the
     * database.
     */
    public int updateNotes(List<Note> notes) {
        for (Note note : notes) {
            NoteApplication.database.noteDao().updateNote(note);
        }
        return notes.size();
    }

    public int getNoteCount() {
        return NoteApplication.database.noteDao().countNotes();
    }

    private ValueSource wrapNoteCount() {
        return DarkStyleIds.wrapId(getNoteCount());
    }

    private ValueSource wrapDeleteNoteById(long nid) {
        return DarkStyleIds.wrapId(deleteNoteById(nid));
    }

    private ValueSource wrapAllNotes() {
        return DarkStyleIds.wrapId(getAllNotes());
    }

    private ValueSource wrapNotesByStatus(int status) {
        return DarkStyleIds.wrapId(queryNotesByStatus(status));
    }

    private ValueSource wrapNotesByCategory(long cid) {
        return DarkStyleIds.wrapId(getNotesByCategory(cid));
    }

    private ValueSource wrapRemovedNotes() {
        return DarkStyleIds.wrapId(getRemovedNotes());
    }

    private ValueSource wrapNotesByDate(int year, int month, int day) {
        return DarkStyleIds.wrapId(getNotesByDate(year, month, day));
    }

    private ValueSource wrapMarkRemoved(long nid) {
        return DarkStyleIds.wrapId(markRemoved(nid));
    }


    private ValueSource wrapUpdateNotes(List notes) {
        return DarkStyleIds.wrapId(updateNotes(notes));
    }


    public DarkStyleIds<Integer> countAsync() {

        return DarkStyleIds.fromCall(this::wrapNoteCount);
    }

    public DarkStyleIds<Boolean> deleteNoteAsync(long nid) {
        return DarkStyleIds.fromCall(() -> wrapDeleteNoteById(nid));
    }

    public DarkStyleIds<List<Note>> getAllNotesAsync() {
        return DarkStyleIds.fromCall(this::wrapAllNotes);
    }

    public DarkStyleIds<List<Note>> getNotesByStatusAsync(int statusCode) {
        return DarkStyleIds.fromCall(() -> wrapNotesByStatus(statusCode));
    }

    public List<Note> getNotesByCategory(long cid) {
        return NoteApplication.database.noteDao().getNotesByCategory(cid);
    }

    public DarkStyleIds<List<Note>> getNotesByCategoryAsync(long cid) {
        return DarkStyleIds.fromCall(() -> wrapNotesByCategory(cid));
    }

    public DarkStyleIds<List<Note>> getRemovedNotesAsync() {
        return DarkStyleIds.fromCall(this::wrapRemovedNotes);
    }

    /**
     * id is unboxed into the array, so a null id throws NullPointerException. A null or empty
     * result gives null.
     */
    public Note getNoteById(Long id) {
        long[] ids = new long[1];
        ids[0] = id;
        List<Note> notes = NoteApplication.database.noteDao().notesById(ids);
        if (notes != null && notes.size() > 0) {
            return notes.get(0);
        }
        return null;
    }

    /**
     * Year, month and day are read when this method is called. One is added to the month because
     * getNotesByDate subtracts it again. The lambda captures these values, so the supplier queries
     * that day even if it runs after midnight.
     */
    public DarkStyleIds<List<Note>> getTodayNotesAsync() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Log.d(TAG, "year = " + year + "   month = " + month + "   day = " + day);
        return DarkStyleIds.fromCall(() -> wrapNotesByDate(year, month, day));
    }

    public List<Note> searchNotes(String keyword) {
        return NoteApplication.database.noteDao().searchNotes(keyword);
    }

    public List<Note> searchNotesByText(String keyword) {
        return NoteApplication.database.noteDao().searchNotesByText(keyword);
    }

    public DarkStyleIds<Boolean> markRemovedAsync(long nid) {
        return DarkStyleIds.fromCall(() -> wrapMarkRemoved(nid));
    }

    public void updateNote(Note old) {
        NoteApplication.database.noteDao().updateNote(old);
    }

    /**
     * The lambda captures the list reference, so changes made to the list before the supplier runs
     * are part of the update.
     */
    public DarkStyleIds<Integer> updateNotesAsync(List<Note> notes) {
        return DarkStyleIds.fromCall(() -> wrapUpdateNotes(notes));
    }

    public void deleteNote(Note note) {
        NoteApplication.database.noteDao().removeNote(note);
    }
}
