// Stand-in for the AgentWeb library (com.just.agentweb, not served): the hooks for the page's UI states; the base does nothing beyond what
// AgentWeb shows itself.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    /** The main page failed to load; AgentWeb shows its error view after this. */
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /** The main page loaded again after an error. */
    public void onShowMainFrame() {
    }
}
