/*
 * Gives AgentWeb a custom page container. The constructor inflates fragment_twk_web, whose root
 * must be a SmartRefreshLayout, and finds its WebView. The two getters hand those same views to
 * the library.
 */
package com.velviren.driving.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;

public class AgentWebLayout implements IWebLayout {
    public Activity activity;
    public final SmartRefreshLayout layout;
    public WebView webView = null;

    public AgentWebLayout(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so no container applies layout params to the root here. A root
        // of any other type fails this cast.
        layout = (SmartRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);
        webView = layout.findViewById(R.id.webView);
    }


    @NonNull
    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return webView;
    }
}
