// Small replacement of the sardine-android WebDAV client (com.thegrizzlylabs.sardineandroid), written
// for this project: only the calls the app makes. The library is not served by any registry here.
package com.thegrizzlylabs.sardineandroid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface Sardine {
    void setCredentials(String username, String password);

    boolean exists(String url) throws IOException;

    void createDirectory(String url) throws IOException;

    InputStream get(String url) throws IOException;

    void put(String url, File localFile, String contentType) throws IOException;

    List<DavResource> list(String url, int depth) throws IOException;

    /** One level below url, as the library's list(url) does. */
    default List<DavResource> list(String url) throws IOException {
        return list(url, 1);
    }

    void delete(String url) throws IOException;

    void move(String sourceUrl, String destinationUrl) throws IOException;
}
