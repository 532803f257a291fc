// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
package com.evernote.edam.error;

public class EDAMUserException extends Exception {
    public EDAMUserException(String message) {
        super(message);
    }
}
