// Small replacement of the CacheWebView library (ren.yale.android:cachewebviewlib, not served),
// written for this project: only the members the project calls.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL,
    FORCE
}
