// Small replacement of the CacheWebView library (ren.yale.android:cachewebviewlib, not served),
// written for this project: only the members the project calls.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/** The settings of the WebView cache, handed to WebViewCacheInterceptorInst.init. */
public class WebViewCacheInterceptor {

    public static class Builder {
        final Context context;
        ResourceInterceptor resourceInterceptor;
        CacheExtensionConfig cacheExtensionConfig = new CacheExtensionConfig();
        /**
         * When left unset, cachePath stays null and the cache size and both timeouts stay zero,
         * since nothing here fills them in; the library's builder instead falls back to a folder
         * in the app cache directory, 100 MB and 20-second timeouts.
         */
        File cachePath;
        long cacheSize;
        long connectTimeoutSecond;
        long readTimeoutSecond;
        CacheType cacheType = CacheType.NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResourceInterceptor(ResourceInterceptor resourceInterceptor) {
            this.resourceInterceptor = resourceInterceptor;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig cacheExtensionConfig) {
            this.cacheExtensionConfig = cacheExtensionConfig;
            return this;
        }

        public Builder setCachePath(File cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long connectTimeoutSecond) {
            this.connectTimeoutSecond = connectTimeoutSecond;
            return this;
        }

        public Builder setReadTimeoutSecond(long readTimeoutSecond) {
            this.readTimeoutSecond = readTimeoutSecond;
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }
    }
}
