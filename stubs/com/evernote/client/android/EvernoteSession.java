// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
// No session is ever logged in, so notes cannot be uploaded.
package com.evernote.client.android;

import android.app.Activity;

public class EvernoteSession {
    public enum Environment { SANDBOX, PRODUCTION }

    private static final EvernoteSession INSTANCE = new EvernoteSession();
    private final EvernoteClientFactory clientFactory = new EvernoteClientFactory(this);

    public static EvernoteSession getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public void authenticate(Activity activity) {
    }

    public EvernoteClientFactory getEvernoteClientFactory() {
        return clientFactory;
    }
}
