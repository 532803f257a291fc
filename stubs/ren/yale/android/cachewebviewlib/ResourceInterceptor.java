// Small replacement of the CacheWebView library (ren.yale.android:cachewebviewlib, not served),
// written for this project: only the members the project calls.
package ren.yale.android.cachewebviewlib;

/** Decides whether the cache may handle a URL. */
public interface ResourceInterceptor {
    boolean interceptor(String url);
}
