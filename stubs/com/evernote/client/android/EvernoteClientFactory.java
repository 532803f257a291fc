// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
package com.evernote.client.android;

import com.evernote.client.android.asyncclient.EvernoteNoteStoreClient;

public class EvernoteClientFactory {
    private final EvernoteSession session;

    EvernoteClientFactory(EvernoteSession session) {
        this.session = session;
    }

    public EvernoteNoteStoreClient getNoteStoreClient() {
        return new EvernoteNoteStoreClient(session);
    }
}
