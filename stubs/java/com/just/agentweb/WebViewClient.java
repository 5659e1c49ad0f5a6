// Stand-in for the AgentWeb library (com.just.agentweb, not served): the WebViewClient type its builder takes; a plain android WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
