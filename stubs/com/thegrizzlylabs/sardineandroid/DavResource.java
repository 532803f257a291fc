// Small replacement of sardine-android's DavResource, written for this project: one entry of a
// PROPFIND answer.
package com.thegrizzlylabs.sardineandroid;

import android.net.Uri;

import java.util.Date;

public class DavResource {
    private final String href;
    private final Date modified;
    private final Long contentLength;

    public DavResource(String href, Date modified, Long contentLength) {
        this.href = href;
        this.modified = modified;
        this.contentLength = contentLength;
    }

    public String getPath() {
        return href;
    }

    /** The last segment of the path, decoded ("/dav/a%20b.zip" gives "a b.zip"). */
    public String getName() {
        String path = href.endsWith("/") ? href.substring(0, href.length() - 1) : href;
        return Uri.decode(path.substring(path.lastIndexOf('/') + 1));
    }

    public Date getModified() {
        return modified;
    }

    /** -1 when the server sends no length (folders). */
    public Long getContentLength() {
        return contentLength;
    }
}
