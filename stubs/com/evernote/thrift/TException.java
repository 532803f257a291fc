// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
package com.evernote.thrift;

public class TException extends Exception {
    public TException(String message) {
        super(message);
    }
}
