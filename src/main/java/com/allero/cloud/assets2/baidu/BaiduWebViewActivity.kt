/*
 * Shows the Baidu OAuth authorization page in a WebView and returns the authorization code to the
 * calling activity. onCreate sets up the WebView and clears all cookies. It then installs a client
 * that watches each navigation and loads the authorize address through BaiduHosts.map. When a
 * navigation reaches the redirect address, the client sets RESULT_OK with the code under CODE_KEY.
 * If the code is missing, it sets RESULT_CANCELED instead. In both cases the activity then
 * finishes.
 */
package com.allero.cloud.assets2.baidu

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.allero.cloud.R
import com.baidu.pan.server.BaiduHosts

class BaiduWebViewActivity : AppCompatActivity() {

    companion object {
        const val TAG = "BaiduWebViewActivity"
        /**
         * Intent extra key under which callers read the returned authorization code.
         */
        const val CODE_KEY = "code"
    }
    lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baidu_webview)
        webview = findViewById(R.id.webview)
        webview.setBackgroundColor(Color.TRANSPARENT); // 设置背景色

        webview.setVerticalScrollBarEnabled(false); // 禁止垂直滚动条显示
        webview.setHorizontalScrollBarEnabled(false); // 禁止水平滚动条显示


        webview.settings.apply {
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            setAllowFileAccess(true)
            javaScriptEnabled = true
            pluginState = WebSettings.PluginState.ON
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            // Every page comes from the network, so no stored copy of an earlier page is shown.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Cookies are cleared before the first load, so no earlier session carries over into this
        // sign-in.
        clearCookies()

        webview.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }


            // 跳转到回调地址时取出授权码并返回
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The code is read from the "code" query parameter, e.g. "...code?code=abc"
                // gives "abc".
                val url = request.url
                Log.d(TAG, "shouldOverrideUrlLoading WebResourceRequest url ${request.url}")
                // Only a URL with the redirect prefix ends the flow; any other URL loads normally.
                if (url.toString().startsWith("https://redirect.example/baidu/code")) {
                    val code = url.getQueryParameter("code")
                    // A missing parameter and an empty one both lead to a cancelled result.
                    if (!code.isNullOrEmpty()) {
                        val intent = Intent()
                        intent.putExtra(CODE_KEY, code)
                        setResult(Activity.RESULT_OK, intent)
                    } else {
                        setResult(Activity.RESULT_CANCELED)
                    }
                    finish()
                }
                // False is returned even for the redirect, so the WebView itself handles the load
                // while the activity finishes.
                return false
            }

            // String overload: it only logs and never checks for the redirect.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d(TAG, "url ${url}")
                return false
            }


            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val url =
                    "https://openapi.baidu.com/oauth/2.0/authorize?response_type=code&client_id=YOUR_BAIDU_CLIENT_ID" +
                            "&redirect_uri=https://redirect.example/baidu/code&scope=basic,netdisk&device_id=YOUR_BAIDU_DEVICE_ID&display=mobile"
                Log.d(TAG, "url = $url response =")
                return super.shouldInterceptRequest(view, request)
            }

            // Logs each requested URL and returns the default response unchanged.
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                val response = super.shouldInterceptRequest(view, url)
                Log.d(TAG, "url = $url response =")
                return response
            }
        }
        val url =
            "https://openapi.baidu.com/oauth/2.0/authorize?response_type=code&client_id=YOUR_BAIDU_CLIENT_ID" +
                    "&redirect_uri=https://redirect.example/baidu/code&scope=basic,netdisk&device_id=YOUR_BAIDU_DEVICE_ID&display=mobile"
        // The authorize address passes through BaiduHosts.map before it is loaded.
        webview.loadUrl(BaiduHosts.map(url))

    }

    fun clearCookies() {
        // A null callback means no result is reported; flush then writes the emptied cookie store.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

}
