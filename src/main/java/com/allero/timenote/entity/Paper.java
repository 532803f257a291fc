package com.allero.timenote.entity;

/**
 * One paper (background image) of the online paper list, as Gson reads it from paper.json.
 */
public class Paper {
    public String name;
    public String url;

    public String getUrl() {
        return url;
    }
}
