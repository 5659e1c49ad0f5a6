/*
 * Builds an AgentWeb page inside a container the subclass supplies, once this fragment's view
 * exists. onViewCreated asks a set of overridable hooks for the parent view, indicator, web view,
 * layout, settings, clients, permission interceptor, UI controller, error page and start URL. It
 * also wires two middleware objects, and their create methods store them in fields. Most hooks
 * return null by default, and the error page comes from a lazily created ErrorPageConfig. Pause,
 * resume and destroy reach AgentWeb only once it has been built, because agentWeb stays null until
 * onViewCreated.
 */
package com.velviren.driving.ui.activity.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.velviren.driving.R;

public abstract class BaseAgentWebFragment extends Fragment {
    public AgentWeb agentWeb;
    /**
     * Created lazily by getErrorConfig; a subclass can set or change it before onViewCreated reads
     * it.
     */
    public ErrorPageConfig errorConfig;
    /**
     * Both middleware fields are filled when onViewCreated calls the create methods; each call
     * makes a new instance and overwrites the field.
     */
    public MiddlewareWebChromeBase chromeMiddleware;
    public MiddlewareWebClientBase clientMiddleware;
    public AgentWebUIControllerImplBase uiController;

    /**
     * Called inside onViewCreated, so the returned container must already exist at that point.
     */
    @NonNull
    public abstract ViewGroup getWebParent();

    @NonNull
    public ErrorPageConfig getErrorConfig() {
        // The first call creates a default config and later calls return that same object, so
        // changes made to it before onViewCreated reach the error view.
        if (this.errorConfig == null) {
            this.errorConfig = new ErrorPageConfig();
        }
        return this.errorConfig;
    }

    @Nullable
    public IAgentWebSettings getWebSettings() {
        return AbsAgentWebSettings.getInstance();
    }

    @Nullable
    public AgentWebUIControllerImplBase getUiController() {
        return uiController;
    }

    @ColorInt
    public int getIndicatorColor() {
        return Color.WHITE;
    }

    public int getIndicatorHeight() {
        return -1;
    }

    @NonNull
    public MiddlewareWebChromeBase createChromeMiddleware() {
        // The assignment both stores and returns the middleware, so the field refers to the
        // instance AgentWeb actually uses.
        return this.chromeMiddleware = new MiddlewareWebChromeBase() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // super runs first so the middleware chain continues, and then the title goes to
                // the onPageTitleReceived hook.
                onPageTitleReceived(view, title);
            }
        };
    }

    /**
     * Hook for subclasses that want page titles; it does nothing by default.
     */
    public void onPageTitleReceived(WebView view, String title) {
    }

    @NonNull
    public MiddlewareWebClientBase createClientMiddleware() {
        return this.clientMiddleware = new MiddlewareWebClientBase() {
        };
    }

    @Nullable
    public WebChromeClient getWebChromeClient() {
        return null;
    }

    @Nullable
    public WebViewClient getWebViewClient() {
        return null;
    }

    @Nullable
    public WebView getWebView() {
        return null;
    }

    @Nullable
    public IWebLayout getWebLayout() {
        return null;
    }

    @Nullable
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    public String getStartUrl() {
        return "";
    }

    @Override
    public void onDestroy() {
        // agentWeb is null until onViewCreated runs, so lifecycle calls made before then are
        // skipped.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // AgentWeb is paused before the fragment's own pause, and in onResume it is resumed before
        // the fragment.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read through the getter so that a default config exists even if none was set.
        ErrorPageConfig errorConfig = getErrorConfig();
        // Each hook is read once here, so overriding its result after the view is created does not
        // change this page.
        this.agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebParent(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebView(getWebView())
                .setWebLayout(getWebLayout())
                .setAgentWebWebSettings(getWebSettings())
                .setWebViewClient(getWebViewClient())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebChromeClient(getWebChromeClient())
                .interceptUnkownUrl()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格检查
                .setAgentWebUIController(getUiController())
                .setMainFrameErrorView(ErrorPageConfig.getErrorLayoutId(errorConfig), ErrorPageConfig.getErrorViewSize(errorConfig))
                .useMiddlewareWebChrome(createChromeMiddleware())
                .useMiddlewareWebClient(createClientMiddleware())
                .createAgentWeb()
                .ready()
                .go(getStartUrl());
    }

    /**
     * Holds the error layout and size passed to setMainFrameErrorView; errorViewSize is 0 unless
     * it is set.
     */
    public static class ErrorPageConfig {
        public int errorViewSize;
        public int errorLayoutId = R.layout.agentweb_error_page;

        /**
         * The static accessors take the config as an argument and read its field directly, so the
         * config must not be null.
         */
        public static int getErrorLayoutId(ErrorPageConfig errorPageConfig) {
            return errorPageConfig.errorLayoutId;
        }

        public static int getErrorViewSize(ErrorPageConfig errorPageConfig) {
            return errorPageConfig.errorViewSize;
        }

        public void setErrorLayoutId(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
        }

        public void setErrorViewSize(int errorViewSize) {
            this.errorViewSize = errorViewSize;
        }
    }
}
