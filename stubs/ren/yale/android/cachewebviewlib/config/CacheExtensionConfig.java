// Small replacement of the CacheWebView library (ren.yale.android:cachewebviewlib, not served),
// written for this project: only the members the project calls.
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Set;

/** The file extensions whose resources are cached. */
public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<>();

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension);
        return this;
    }

    public boolean contains(String extension) {
        return extensions.contains(extension);
    }
}
