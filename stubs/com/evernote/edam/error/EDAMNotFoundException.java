// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
package com.evernote.edam.error;

public class EDAMNotFoundException extends Exception {
    public EDAMNotFoundException(String message) {
        super(message);
    }
}
