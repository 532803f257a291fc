/*
 * Turns Markdown into HTML with commonmark, using the tables, autolink, strikethrough and
 * heading-anchor extensions, and hands it to a page loaded from the app assets inside a WebView,
 * which draws it through the page's parseHtml function. init must run first, since it builds the
 * WebView, parser and renderer. request renders and stores the HTML, but parson only pushes it
 * once the page has finished loading, and onPageFinished then pushes whatever was stored
 * meanwhile. After each push fixColor loads a day or night stylesheet and, when chosen, a custom
 * font.
 */
package com.allero.timenote.wiget;

import com.allero.theme.ThemeUtil;

import org.commonmark.Extension;
import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.heading.anchor.HeadingAnchorExtension;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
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

    private Parser parser;
    private HtmlRenderer renderer;
    /**
     * Set once the asset page has loaded; before that parson does nothing and the content waits in
     * renderedHtml.
     */
    private boolean isPageFinish = false;

    /**
     * Empty until the first request, so getHtml returns "" before then.
     */
    private String renderedHtml = "";

    private String escapedHtml;


    /**
     * White means no background was given, and fixColor then follows the app theme instead of this
     * color.
     */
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

    private void openExternal(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the view's context need not be an Activity; if no app handles the link it
        // is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + url);
        }
    }

    /**
     * Convert int(color) to hex.
     */
    public static String int2Hex(int color) {
        // Alpha is masked off, e.g. 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public void fixColor() {
        if (mBackgroundDomainColor == Color.WHITE) {
            // Sync content background color with theme.
            if (ThemeUtil.getThemeId(getContext()) != ThemeUtil.DARK_THEME) {
                if (ThemeUtil.getFollowDarkMode(getContext()) && ThemeUtil.getDarkModeStatus(getContext())) {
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
            // A given light color gets the day sheet; any other given color gets the night sheet.
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-day.css')");

        } else {
            Log.d(TAG, "markdown-night.css");
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-night.css')");
        }
        // Font choice 1 loads font.ttf from the app's external files directory into the page; the
        // script's result is ignored.
        if ((Integer) PreferenceHelper.get(getContext(), "key_font", 0) == 1) {
            String loadFontScript = "javascript:loadFont('file://" + getContext().getExternalFilesDir(null).getAbsolutePath() + "/font.ttf')";
            Log.i("MPV", loadFontScript);
            mWebView.evaluateJavascript(loadFontScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    public String getHtml() {
        return renderedHtml;
    }

    public Bitmap getScreen() {
        // The bitmap matches the WebView's current size, so this needs a laid-out view;
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

    public void init() {


        // Outside the layout editor, creates everything the other methods use; call it once before
        // request, parse, getScreen or reset.
        if (!isInEditMode()) {
            mWebView = new MyWebView(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebView.enableSlowWholeDocumentDraw();
            }
            // Transparent so the page draws over whatever sits behind this view.
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            // Pages from file URLs may not read other files or other origins, while file access
            // itself stays on for the asset page and the local font.
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            mWebView.setWebViewClient(new WebViewClient() {

                // Marks the page ready and pushes any HTML requested while it was loading.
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
                    // file links stay in the WebView; any other link goes to an outside app and
                    // returning true stops the WebView loading it.
                    if (request.getUrl().toString().startsWith("file")) {
                        return false;
                    }
                    openExternal(request.getUrl().toString());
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
                    openExternal(url);
                    return true;
                }
            });
            // The same extensions go to parser and renderer, so nodes the parser creates for
            // tables and the rest can also be turned into HTML.
            List<Extension> listPlugin = Arrays.asList(
                    TablesExtension.create(),
                    AutolinkExtension.create(),
                    StrikethroughExtension.create(),
                    HeadingAnchorExtension.create());
            Parser.Builder parserBuilder = Parser.builder();
            parserBuilder.extensions(listPlugin);
            parser = parserBuilder.build();

            HtmlRenderer.Builder rendererBuilder = HtmlRenderer.builder();
            rendererBuilder.extensions(listPlugin);
            renderer = rendererBuilder.build();
            // Finishing this load fires onPageFinished, which is what lets parson push content.
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "file:///android_asset/markdown.html");
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            }

        }


    }

    public Node parse(Editable editable) {
        // Parses without rendering or touching the page; the parser exists only after init.
        return parser.parse(editable.toString());
    }

    public void parson() {
        if (isPageFinish) {
            // Backslashes are doubled first so those added for newlines and quotes are not doubled
            // again; the result fits in a single-quoted JavaScript string, e.g. it's plus a line
            // break becomes it\'s\n.
            escapedHtml = renderedHtml.replace("\\", "\\\\").replace("\n", "\\n").replace("\"", "\\\"").replace("'", "\\'");
            String parseScript = "parseHtml('" + escapedHtml + "')";
            mWebView.evaluateJavascript(parseScript, null);
            Log.i("MarkdownPreview", "html = " + escapedHtml + "   preview = " + parseScript);
            // The stylesheet and font are applied again after every push.
            fixColor();

        }
    }

    public void request(String markdown) {
        markdown = markdown.replace("assets://", "file://" + FileUtils.getAssetsDir(getContext()));
        // Odd segments are the raw formula sources between "$$" markers.
        String[] segments = (" " + markdown + " ").split("\\$\\$");
        // The split above pads with spaces so a leading or trailing $$ does not leave an empty end
        // piece that split would drop; "x $$a+b$$ y" gives " x ", "a+b" and " y ".
        StringBuilder operation = new StringBuilder();
        Node document = parser.parse(markdown);

        // Fewer than three pieces means no closed $$ pair, so the plain render is used.
        if (segments.length < 3) {
            renderedHtml = renderer.render(document);
            parson();
        } else {
            // Relies on the rendered HTML keeping the same $$ markers in the same order, so index
            // i lines up in both arrays.
            String[] renderedSegments = (" " + renderer.render(document) + " ").split("\\$\\$");
            for (int i = 0; i < segments.length; i++) {
                if (i % 2 == 1) {
                    // Formula text comes from the raw Markdown with line breaks removed, so the
                    // renderer's output for it is not used; the text around it comes from the
                    // HTML.
                    operation.append(segments[i].replace("\n", ""));
                } else {
                    operation.append(renderedSegments[i]);
                }
                operation.append("$$");
            }
            // Drops the $$ added after the last piece, then substring removes the two padding
            // spaces.
            operation.delete(operation.length() - 2, operation.length());
            renderedHtml = operation.toString().substring(1, operation.length() - 1);
            parson();

        }

    }

    public void reset() {
        WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:reset();");
    }

    /**
     * Read only by fixColor, so a new color shows at the next push.
     */
    public void setBackgroundDomainColor(int backgroundDomainColor) {
        mBackgroundDomainColor = backgroundDomainColor;
    }
}
