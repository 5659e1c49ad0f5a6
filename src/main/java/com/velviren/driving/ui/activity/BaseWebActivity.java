/*
 * Hosts one web page in an AgentWeb view under an optional title bar. onCreate sets the layout,
 * styles the status bar and shows or hides the title bar based on enableFullScreen. It then builds
 * AgentWeb with the shared client objects, loads getUrl and exposes getJsListener to page scripts.
 * The chrome client writes each received page title into titleView when shouldShowTitle allows it.
 * Pause, resume, destroy and key events are handed to agentWeb, which is set in onCreate.
 */
package com.velviren.driving.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.velviren.driving.R;
import com.velviren.driving.view.AgentWebLayout;

/**
 * 显示网页的基Activity
 */
public abstract class BaseWebActivity extends AppCompatActivity {
    /**
     * Set in onCreate; the chrome client writes page titles into it.
     */
    public TextView titleView;
    public LinearLayout titleLayout;
    public AgentWeb agentWeb;

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Both checks must pass: the title view was found, and the subclass wants titles
            // shown.
            if (null != titleView && shouldShowTitle()) {
                titleView.setText(title);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide container, tvTitle, ll_title and tvLeft, because the lookups
        // below depend on them.
        setContentView(R.layout.activity_web);

        LinearLayout mContainer = findViewById(R.id.container);
        titleView = findViewById(R.id.tvTitle);
        LinearLayout titleLayout = findViewById(R.id.ll_title);

        // The status bar is transparent in full-screen mode and white otherwise, with dark icons;
        // titleBar keeps the title layout clear of the status bar.
        ImmersionBar.with(this)
                .statusBarColor(enableFullScreen() ? R.color.transparent : R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .titleBar(titleLayout)
                .init();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // enableFullScreen is read here and again for the status bar color, so it should return
        // the same value both times.
        if (enableFullScreen()) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        // The left button in the title bar closes the activity.
        findViewById(R.id.tvLeft).setOnClickListener(view -> finish());

        // getUrl and getJsListener are called inside onCreate. Subclass overrides must not depend
        // on state set after super.onCreate returns.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格检查
                .setWebLayout(new AgentWebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // Page scripts reach this object under the name android; when the listener is null, no
        // bridge is added.
        Object jsListener = getJsListener();
        if (null != jsListener) {
            agentWeb.getJsInterfaceHolder().addJavaObject("android", jsListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        super.onDestroy();
        // The web view is torn down after the activity's own destroy work has run.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    public void onPause() {
        // AgentWeb is paused before the activity and, in onResume, resumed before it.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first; only keys it does not consume reach the default activity
        // handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否显示标题
     */
    public abstract boolean shouldShowTitle();

    /**
     * 是否启用全屏模式
     */
    public abstract boolean enableFullScreen();

    /**
     * @return JS调用的对象
     */
    public abstract Object getJsListener();

    /**
     * @return url
     */
    public abstract String getUrl();

    /**
     * 做准备动作
     */
    public abstract void prepareContent();

}
