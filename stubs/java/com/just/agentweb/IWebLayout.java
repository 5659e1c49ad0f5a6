// Stand-in for the AgentWeb library (com.just.agentweb, not served): supplies the layout that holds the WebView, and the WebView itself.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IWebLayout {
    @NonNull ViewGroup getLayout();

    @Nullable WebView getWebView();
}
