/*
 * Renders Markdown text into a bundled web page. request rewrites asset paths and leading spaces,
 * then parses the text with CommonMark configured for tables, autolinks, strikethrough, inserts
 * and task lists, and renders it to HTML while keeping $$-delimited formula text from the raw
 * input. parson escapes that HTML into a JavaScript string, calls the page's parseHtml, and then
 * fixColor loads a day or night stylesheet and, if the preference is set, a custom font. The page
 * loads asynchronously, so renderedHtml is kept as shared state and parson runs from both request
 * and onPageFinished, and whichever comes last delivers the content.
 */
package com.allero.markdown;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.allero.basework.font.FontConstant;
import com.allero.basework.util.SpUtil;
import com.allero.timenote.utils.FileUtil;

import java.util.Arrays;
import java.util.List;

import org.commonmark.Extension;
import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.ins.InsExtension;
import org.commonmark.ext.task.list.items.TaskListItemsExtension;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class MarkdownPreviewView extends FrameLayout {
    public final static String TAG = MarkdownPreviewView.class.getSimpleName();
    private MarkdownWebView mWebView;
    /**
     * Stays false until the asset page finishes loading; parson does nothing before then, and the
     * pending HTML is sent from onPageFinished instead.
     */
    private boolean isPageFinish = false;
    private Parser parser;
    private HtmlRenderer renderer;
    /**
     * Starts empty, so if the page finishes before any request, an empty document is sent.
     */
    private String renderedHtml = "";
    private String escapedHtml;
    /**
     * fixColor reads this without a null check, so it must be assigned before the page finishes
     * loading or a request is made.
     */
    public ThemeApi themeApi;
    private int mBackgroundDomainColor = Color.WHITE;
    private GestureDetector.OnDoubleTapListener mOnDoubleTapListener;


    public MarkdownPreviewView(Context context) {
        super(context);
        init();
    }

    public MarkdownPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkdownPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mWebView = new MarkdownWebView(getContext());
        // Makes the WebView draw the whole document rather than only the visible part, which
        // getScreen relies on when drawing into a bitmap.
        WebView.enableSlowWholeDocumentDraw();
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setAllowFileAccess(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The client is installed before the asset page is loaded further down, so the first
        // onPageFinished reaches it.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isPageFinish = true;
                // Sends any content that request stored before the page was ready.
                parson();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {

                // file URLs (the asset page and local images) stay in the view; any other link
                // goes to openExternal, and returning true stops the view from loading it.
                if (url.getUrl().toString().startsWith("file")) {
                    return false;
                }
                openExternal(url.getUrl().toString());
                return true;
            }

            // This is the older String overload, and it applies the same rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("file")) {
                    return false;
                }
                openExternal(url);
                return true;

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // When the cache interceptor returns a response, the WebView serves it instead of
                // loading from the network.
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
            }


        });
        // The parser and the renderer get the same extension list, so each extension node the
        // parser creates has a matching HTML renderer.
        List<Extension> extensions = Arrays.asList(TablesExtension.create(), AutolinkExtension.create(), StrikethroughExtension.create(), InsExtension.create(), TaskListItemsExtension.create());
        parser = Parser.builder()
                .extensions(extensions)
                .build();
        renderer = HtmlRenderer.builder()
                .extensions(extensions)
                .build();

        WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "file:///android_asset/markdown.html");
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        processTapEvent();
    }

    private void processTapEvent() {

        // The plain SimpleOnGestureListener ignores other gestures; only the double-tap callbacks
        // below do anything.
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d(TAG, "onSingleTapConfirmed");
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.d(TAG, "onDoubleTap");
                if (mOnDoubleTapListener != null) {
                    mOnDoubleTapListener.onDoubleTap(e);
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                Log.d(TAG, "onDoubleTapEvent");
                return false;
            }
        });
        // Returning false lets the web view still scroll, follow links and select text; the
        // detector only observes the events.
        mWebView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        mOnDoubleTapListener = onDoubleTapListener;
    }

    public void request(String markdown) {

        //将 assets:// 路径替换为本地文件路径
        markdown = markdown.replace("assets://", "file://" + FileUtil.INSTANCE.getAssetsDir(getContext(), true));
        markdown = supportParagraph(markdown);
        // The spaces added at both ends make split keep an empty first and last segment, so odd
        // indices are always formula bodies. For example, "a $$x$$ b" gives [" a ", "x", " b "].
        // Fewer than three segments means there is no complete $$ pair.
        String[] katexArray = (" " + markdown + " ").split("\\$\\$");
        StringBuilder finalStr = new StringBuilder();
        // Formulas are taken from the raw text so that characters such as underscores or asterisks
        // inside them reach the page as typed rather than as Markdown emphasis.
        Node html = parser.parse(markdown);
        String htmlStr = "";
        if (katexArray.length < 3)
            renderedHtml = renderer.render(html);
        else {
            // Formula parts between $$ come from the raw markdown, the rest from the rendered HTML
            htmlStr = renderer.render(html);
            String[] sps = (" " + htmlStr + " ").split("\\$\\$");
            // Each segment is followed by "$$". For rendered "<p>a $$x$$ b</p>\n", this builds "
            // <p>a $$x$$ b</p>\n $$".
            for (int i = 0; i < katexArray.length; i++) {
                if (i % 2 == 1) {
                    // Newlines inside a formula are removed.
                    finalStr.append(katexArray[i].replace("\n", ""));
                } else {
                    finalStr.append(sps[i]);
                }
                finalStr.append("$$");
            }
            // This removes the trailing "$$", then the padding space at the end, then the one at
            // the start, leaving "<p>a $$x$$ b</p>\n" in the example.
            finalStr.delete(finalStr.length() - 2, finalStr.length());
            finalStr.delete(finalStr.length() - 1, finalStr.length());
            finalStr.delete(0, 1);
            renderedHtml = finalStr.toString();
        }
        parson();
    }

    private String supportParagraph(String markdown) {
        // Two spaces at the start of a line become two non-breaking space entities so Markdown
        // keeps the indentation. For example, "\n  Hi" becomes "\n&nbsp;&nbsp;Hi". Only the first
        // two spaces are replaced, so a four-space indent is no longer read as a code block.
        markdown = markdown.replaceAll("\n {2}", "\n&nbsp;&nbsp;");
        // The first line has no preceding newline, so the regex above misses it.
        if (markdown.startsWith("  ")) {
            markdown = markdown.replaceFirst(" {2}", "&nbsp;&nbsp;");
        }
        return markdown;
    }

    private void openExternal(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // getContext may not be an Activity, and starting an activity from any other context
        // requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + url);
        }
    }


    public static String int2Hex(int n) {
        // Masks off the alpha byte and prints six uppercase hex digits: 0xFF336699 gives
        // "#336699", and Color.WHITE (-1) gives "#FFFFFF".
        return String.format("#%06X", n & 0xFFFFFF);
    }

    public void setBackgroundDomainColor(int mBackgroundDomainColor) {
        this.mBackgroundDomainColor = mBackgroundDomainColor;
    }

    public void fixColor() {
        if (themeApi.isDarkMode()) {
            Log.d(TAG, "markdown-night.css");
            // A javascript: URL runs the page's loadCss function in the loaded document.
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-night.css')");
        } else {
            Log.d(TAG, "markdown-day.css");
            WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:loadCss('markdown-day.css')");


        }
        // A custom font is loaded only when the stored font preference equals FONT_ENABLE. It is
        // read as font.ttf from the app's external files directory.
        if (SpUtil.INSTANCE.getValue(FontConstant.KEY_FONT, FontConstant.FONT_DISABLE) == FontConstant.FONT_ENABLE) {
            String js = "javascript:loadFont('file://" + getContext().getExternalFilesDir(null).getAbsolutePath() + "/font.ttf')";
            Log.i("MPV", js);
            mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });

        }


    }


    public void reset() {
        // Runs the page's own reset function.
        WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, "javascript:reset();");

    }

    public void parson() {
        // Before the page has loaded, this does nothing; renderedHtml is kept, and onPageFinished
        // calls this again.
        if (isPageFinish) {
            // Backslashes are escaped first so the ones added for newlines and quotes are not
            // doubled. For example, "it's" plus a newline becomes it\'s\n, which fits inside the
            // single quotes of parseHtml('...').
            escapedHtml = renderedHtml
                    .replace("\\", "\\\\")
                    .replace("\n", "\\n")
                    .replace("\"", "\\\"")
                    .replace("'", "\\'");
            String js = "parseHtml('" + escapedHtml + "')";
            mWebView.evaluateJavascript(js, null);
            Log.i("MarkdownPreview", "html = " + escapedHtml + "   preview = " + js);

            // Styles and font are reapplied after every render.
            fixColor();
        }
    }


    /**
     * This returns the unescaped HTML from the last request.
     */
    public String getHtml() {
        return renderedHtml;
    }

    public Bitmap getScreen() {
        // The bitmap matches the view's current size. Before layout the view is 0×0, and
        // Bitmap.createBitmap rejects zero dimensions with an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

    public Node parse(Editable input) {
        // This uses the same extension-enabled parser as request but skips the asset-path and
        // indentation rewriting, and it returns the syntax tree rather than HTML.
        return parser.parse(input.toString());
    }
}
