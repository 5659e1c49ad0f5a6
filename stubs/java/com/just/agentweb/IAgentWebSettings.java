// Stand-in for the AgentWeb library (com.just.agentweb, not served): applies the settings of a WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
