// Small replacement of sardine-android's OkHttpSardine, written for this project: a WebDAV client
// over OkHttp (PROPFIND, MKCOL, GET, PUT, DELETE, MOVE) with Basic authentication. A status
// outside 2xx throws an IOException whose message carries the status code.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Sends each WebDAV request through one shared OkHttpClient and blocks the calling thread until it
 * returns. call adds the stored Basic header, checked turns a status outside 2xx into an
 * IOException, and list parses the multistatus XML into DavResource entries.
 */
public class OkHttpSardine implements Sardine {
    private static final String DAV = "DAV:";
    private static final String PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<D:propfind xmlns:D=\"DAV:\"><D:allprop/></D:propfind>";
    private static final MediaType XML = MediaType.parse("application/xml; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private String credentials;

    @Override
    public void setCredentials(String username, String password) {
        credentials = Credentials.basic(username, password);
    }

    private Response call(Request.Builder builder) throws IOException {
        if (credentials != null) {
            builder.header("Authorization", credentials);
        }
        return client.newCall(builder.build()).execute();
    }

    private Response checked(Request.Builder builder) throws IOException {
        Response response = call(builder);
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected response (" + response.code() + " " + response.message() + ")");
        }
        return response;
    }

    @Override
    public boolean exists(String url) throws IOException {
        try (Response response = call(new Request.Builder().url(url).header("Depth", "0")
                .method("PROPFIND", RequestBody.create(PROPFIND, XML)))) {
            if (response.code() == 404) {
                return false;
            }
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response (" + response.code() + " " + response.message() + ")");
            }
            return true;
        }
    }

    @Override
    public void createDirectory(String url) throws IOException {
        checked(new Request.Builder().url(url).method("MKCOL", null)).close();
    }

    @Override
    public InputStream get(String url) throws IOException {
        return checked(new Request.Builder().url(url).get()).body().byteStream();
    }

    @Override
    public void put(String url, File localFile, String contentType) throws IOException {
        checked(new Request.Builder().url(url).put(RequestBody.create(localFile, MediaType.parse(contentType)))).close();
    }

    @Override
    public List<DavResource> list(String url, int depth) throws IOException {
        RequestBody body = RequestBody.create(PROPFIND, XML);
        List<DavResource> result = new ArrayList<>();
        try (Response response = checked(new Request.Builder().url(url).header("Depth", String.valueOf(depth))
                .method("PROPFIND", body))) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList responses = factory.newDocumentBuilder().parse(response.body().byteStream())
                    .getElementsByTagNameNS(DAV, "response");
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            for (int i = 0; i < responses.getLength(); i++) {
                Element item = (Element) responses.item(i);
                String modified = text(item, "getlastmodified");
                String length = text(item, "getcontentlength");
                result.add(new DavResource(text(item, "href"),
                        modified == null ? new Date(0) : format.parse(modified),
                        length == null ? -1L : Long.parseLong(length)));
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        return result;
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS(DAV, name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    @Override
    public void delete(String url) throws IOException {
        checked(new Request.Builder().url(url).delete()).close();
    }

    @Override
    public void move(String sourceUrl, String destinationUrl) throws IOException {
        checked(new Request.Builder().url(sourceUrl).header("Destination", destinationUrl)
                .method("MOVE", null)).close();
    }
}
