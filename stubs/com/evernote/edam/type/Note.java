// Plain stand-in for the Evernote SDK (a remote service this build cannot reach), written for this project.
package com.evernote.edam.type;

public class Note {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
