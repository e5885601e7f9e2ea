// Stand-in for the request-inspector WebView library (com.torrizo.requestinspectorwebview), which no
// registry serves. A WebViewClient that hands each request's URL and body to
// shouldInterceptRequest(view, WebViewRequest). WebView does not show request bodies, so the page is
// given a script that reports each form it submits (its action URL and url-encoded fields) first.
package com.torrizo.requestinspectorwebview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class RequestInspectorWebViewClient(webView: WebView) : WebViewClient() {

    private val bodies = ConcurrentHashMap<String, String>()

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, INTERFACE)
    }

    @JavascriptInterface
    fun recordFormSubmission(url: String, body: String) {
        bodies[url] = body
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        view.evaluateJavascript(SCRIPT, null)
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        return shouldInterceptRequest(view, WebViewRequest(url, bodies.remove(url) ?: ""))
    }

    open fun shouldInterceptRequest(view: WebView, webViewRequest: WebViewRequest): WebResourceResponse? = null
}

private const val INTERFACE = "RequestInspection"
/**
 * Only form submissions are recorded here; the library's script also records the bodies of fetch
 * and XMLHttpRequest calls, so those requests get "" here.
 */
private val SCRIPT = """
    (function () {
        function record(form) {
            var body = new URLSearchParams(new FormData(form)).toString();
            window.$INTERFACE.recordFormSubmission(form.action, body);
        }
        document.addEventListener('submit', function (e) { record(e.target); }, true);
        var submit = HTMLFormElement.prototype.submit;
        HTMLFormElement.prototype.submit = function () { record(this); submit.call(this); };
    })();
""".trimIndent()
