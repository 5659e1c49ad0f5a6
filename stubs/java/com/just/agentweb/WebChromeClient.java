// Stand-in for the AgentWeb library (com.just.agentweb, not served): the WebChromeClient type its builder takes; a plain android WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
