package com.allero.timenote.wiget;

import app.ui.theme.ThemeUtil;

import O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O;
import O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOOO0;
import O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0OO0OO0O.O000O0O0O00OOO0OOO0;
import O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0OO0OOO0.O000O0O00OO0OO0OO0O_2;
import O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOOO0.O000O0O00OO0OOOO0O0_2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.allero.basework.util.PreferenceHelper;
import com.allero.timenote.util.ColorUtils;
import com.allero.timenote.util.FileUtils;

import java.util.Arrays;
import java.util.List;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class MarkdownPreviewView extends FrameLayout {

    public static final String TAG = MarkdownPreviewView.class.getSimpleName();

    private MyWebView mWebView;

    private O000O0O00OO0OO0OO0O_2 parser;
    private O000O0O00OO0OOOO0O0_2 renderer;
    private boolean isPageFinish = false;

    private String markdownContent = "";

    private String htmlContent;


    private int mBackgroundDomainColor = Color.WHITE;

    public MarkdownPreviewView(Context context) {
        super(context);
    }

    public MarkdownPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Convert int(color) to hex.
     */
    public static String int2Hex(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public void fixColor() {
        if (mBackgroundDomainColor == Color.WHITE) {
            // Sync content background color with theme.
            if (ThemeUtil.getThemeMode(getContext()) != 99) {
                if (ThemeUtil.isDarkTheme(getContext()) && ThemeUtil.isDarkSystem(getContext())) {
                    // Inject Dark Theme.
                    Log.d(TAG, "markdown-night.css");
                    WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-night.css')");
                } else {
                    // Inject Light Theme.
                    Log.d(TAG, "markdown-day.css");
                    WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-day.css')");
                }
            } else {
                Log.d(TAG, "markdown-night.css");
                WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-night.css')");
            }
        } else if (ColorUtils.isLightColor(mBackgroundDomainColor)) {
            // Inject Light Theme.
            Log.d(TAG, "markdown-day.css");
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-day.css')");

        } else {
            Log.d(TAG, "markdown-night.css");
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-night.css')");
        }
        if ((Integer) PreferenceHelper.get(getContext(), "key_font", 0) == 1) {
            String str = "javascript:loadFont('file://" + getContext().getExternalFilesDir(null).getAbsolutePath() + "/font.ttf')";
            Log.i("MPV", str);
            mWebView.evaluateJavascript(str, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    public String getHtml() {
        return markdownContent;
    }

    public Bitmap getScreen() {
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

    public void init() {


        if (!isInEditMode()) {
            mWebView = new MyWebView(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebView.enableSlowWholeDocumentDraw();
            }
            mWebView.setBackgroundColor(0);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            addView(mWebView, new LayoutParams(-1, -2));

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    isPageFinish = true;
                    parson();
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (request.getUrl().toString().startsWith("file")) {
                        return false;
                    }
                    WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, request.getUrl().toString());
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                    return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);


                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("file")) {
                        return false;
                    }
                    WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, url);
                    return true;
                }
            });
            List<O000O0O00OO0O0OOO0O> listPlugin = Arrays.asList(
                    O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0OOO0O0O_2.O000O0O00OO0OO0O0OO(),
                    O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0O0OO(),
                    O000O0O00OO0O0OOOO0.O000O0O00OO0OO0O0OO(),
                    O000O0O00OOO0OO0OO0.O000O0O00OO0O0OOOO0.O000O0O00OO0O0OOOO0.O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOOO0.O000O0O00OO0OO0O0OO());
            O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOOO0 parserBuilder = O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOO0O();
            parserBuilder.O000O0O00OOO0O0O0OO(listPlugin);
            parser = parserBuilder.O000O0O00OO0OOO0O0O();

            O000O0O00OO0OOOO0O0_2.O000O0O00OO0O0OOOO0 rendererBuilder = O000O0O00OO0OOOO0O0_2.O000O0O00OO0OOOO0O0();
            rendererBuilder.O000O0O00OOO0O0O0OO(listPlugin);
            renderer = rendererBuilder.O000O0O00OO0OOOO0O0();
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "file:///android_asset/markdown.html");
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            }

        }


    }

    public O000O0O0O00OOO0OOO0 parse(Editable editable) {
        return parser.O000O0O00OO0OO0O0OO(editable.toString());
    }

    public void parson() {
        if (isPageFinish) {
            htmlContent = markdownContent.replace("\n", "\\n").replace("\"", "\\\"").replace("'", "\\'");
            String str2 = "javascript:parseHtml('" + htmlContent + "')";
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, str2);
            Log.i("MarkdownPreview", "html = " + htmlContent + "   preview = " + str2);
            fixColor();

        }
    }

    public void request(String markdown) {
        markdown = markdown.replace("assets://", "file://" + FileUtils.getAssetsDir(getContext()));
        // Odd segments are the raw formula sources between "$$" markers.
        String[] segments = (" " + markdown + " ").split("\\$\\$");
        StringBuilder operation = new StringBuilder();
        O000O0O0O00OOO0OOO0 document = parser.O000O0O00OO0OO0O0OO(markdown);

        if (segments.length < 3) {
            markdownContent = renderer.O000O0O00OOO0O0O0OO(document);
            parson();
        } else {
            String[] str2 = (" " + renderer.O000O0O00OOO0O0O0OO(document) + " ").split("\\$\\$");
            for (int i = 0; i < segments.length; i++) {
                if (i % 2 == 1) {
                    operation.append(segments[i].replace("\n", "").replace("\\", "\\\\"));
                } else {
                    operation.append(str2[i]);
                }
                operation.append("$$");
            }
            operation.delete(operation.length() - 2, operation.length());
            markdownContent = operation.toString().substring(1, operation.length() - 1);
            parson();

        }

    }

    public void reset() {
        WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:reset();");
    }

    public void setBackgroundDomainColor(int backgroundDomainColor) {
        mBackgroundDomainColor = backgroundDomainColor;
    }
}
