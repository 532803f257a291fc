// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
package com.evernote.client.android.asyncclient;

import com.evernote.client.android.EvernoteSession;
import com.evernote.edam.error.EDAMNotFoundException;
import com.evernote.edam.error.EDAMSystemException;
import com.evernote.edam.error.EDAMUserException;
import com.evernote.edam.type.Note;
import com.evernote.thrift.TException;

public class EvernoteNoteStoreClient {
    private final EvernoteSession session;

    public EvernoteNoteStoreClient(EvernoteSession session) {
        this.session = session;
    }

    /** Without a logged-in session every upload fails. */
    public Note createNote(Note note) throws EDAMUserException, EDAMSystemException, EDAMNotFoundException, TException {
        if (!session.isLoggedIn()) {
            throw new EDAMUserException("not logged in to Evernote");
        }
        throw new EDAMSystemException("Evernote is not reachable");
    }
}
