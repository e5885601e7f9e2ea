// Stand-in for the request-inspector WebView library (com.torrizo.requestinspectorwebview), which no
// registry serves: a request the WebView makes, with its body ("" when it has none or it is unknown).
package com.torrizo.requestinspectorwebview

/**
 * Only url and body are kept here; the library's request also has the method and headers.
 */
class WebViewRequest(val url: String, val body: String)
