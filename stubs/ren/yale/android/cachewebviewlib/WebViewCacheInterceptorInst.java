// Small replacement of the CacheWebView library (ren.yale.android:cachewebviewlib, not served),
// written for this project: only the members the project calls. It keeps no cache: pages load
// straight through the WebView, and no request is intercepted.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /** null: the WebView loads the resource itself. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    public WebResourceResponse interceptRequest(String url) {
        return null;
    }
}
