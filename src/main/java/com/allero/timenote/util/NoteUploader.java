/*
 * Creates a note in the user's Evernote account from a title and a body. The Note is built on the
 * calling thread, then the blocking createNote call runs on the shared AppSession executor. The
 * outcome goes to the optional listener on that executor thread, not on the caller's thread.
 */
package com.allero.timenote.util;

import com.evernote.client.android.EvernoteSession;
import com.evernote.client.android.asyncclient.EvernoteNoteStoreClient;
import com.evernote.edam.error.EDAMNotFoundException;
import com.evernote.edam.error.EDAMSystemException;
import com.evernote.edam.error.EDAMUserException;
import com.evernote.edam.type.Note;
import com.evernote.thrift.TException;
import com.allero.cloud.CommonOperationListener;
import com.allero.timenote.data.AppSession;

public class NoteUploader {
    private static final EvernoteSession.Environment EVERNOTE_ENVIRONMENT = EvernoteSession.Environment.PRODUCTION;

    /**
     * The EvernoteSession singleton is looked up only when the task runs, not when this method is
     * called.
     */
    public static void uploadNote(
            String title,
            String content,
            CommonOperationListener callback) {

        Note note = new Note();
        note.setTitle(title);
        // content is inserted unescaped between the en-note tags, so it must already be valid
        // ENML. For example, <div>hi</div> yields a complete ENML document.
        note.setContent("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<!DOCTYPE en-note SYSTEM \"http://xml.evernote.com/pub/enml2.dtd\">" +
                "<en-note>" +
                content +
                "</en-note>");
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                EvernoteNoteStoreClient noteStoreClient = EvernoteSession.getInstance().getEvernoteClientFactory().getNoteStoreClient();
                try {
                    noteStoreClient.createNote(note);
                    // callback may be null; then neither outcome is reported, and failures only
                    // print a stack trace.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (EDAMUserException e) {
                    if (callback != null) {
                        // Every Evernote failure type is reported the same way, with code -1 and
                        // the exception message.
                        callback.onFailed(-1, e.getMessage());
                    }
                    e.printStackTrace();
                } catch (EDAMSystemException e) {
                    if (callback != null) {
                        callback.onFailed(-1, e.getMessage());
                    }
                    e.printStackTrace();
                } catch (EDAMNotFoundException e) {
                    if (callback != null) {
                        callback.onFailed(-1, e.getMessage());
                    }
                    e.printStackTrace();
                } catch (TException e) {
                    if (callback != null) {
                        callback.onFailed(-1, e.getMessage());
                    }
                    e.printStackTrace();
                }
            }
        });

    }


}
