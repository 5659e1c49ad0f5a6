// Stand-in for the AgentWeb library (com.just.agentweb, not served): puts a plain android WebView (or the one an IWebLayout gives) into a parent
// view with a thin progress bar and an error view, chains the clients (scheme handling, middlewares, the app's
// clients), and gives access to the JS bridge, the page lifecycle and the back key.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final Activity mActivity;
    private final WebView mWebView;
    private final SecurityType mSecurityType;
    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder();
    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle();
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();

    private AgentWeb(Activity activity, WebView webView, SecurityType securityType) {
        mActivity = activity;
        mWebView = webView;
        mSecurityType = securityType == null ? SecurityType.DEFAULT_CHECK : securityType;
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(@NonNull Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebView getWebView() {
        return mWebView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /** Back goes back in the page history while there is one; returns true when the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        // Back only steps through the page history in this stub; AgentWeb first leaves a
        // full-screen video when one is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** Adds Java objects that page scripts can call. */
    public final class JsInterfaceHolder {
        /** With STRICT_CHECK an object is added only when it marks methods with @JavascriptInterface. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (mSecurityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) return this;
            mWebView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJavascriptInterface(Object object) {
            for (Method m : object.getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class)) return true;
            }
            return false;
        }
    }

    /** Calls page script functions. */
    public final class JsAccessEntrace {
        /** Calls the page's function method with the params as string arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) js.append(',');
                    js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\")
                            .replace("'", "\\'")).append('\'');
                }
            }
            js.append(')');
            mWebView.evaluateJavascript(js.toString(), null);
        }
    }

    /** Passes the screen's lifecycle on to the WebView. */
    public final class WebLifeCycle {
        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        public void onDestroy() {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
    }

    /** The builder's steps, from the parent view to createAgentWeb(). */
    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private int mIndicatorColor = 0xFF1AAD19;
        private int mIndicatorHeightDp = 2;
        private WebView mWebView;
        private IWebLayout mWebLayout;
        private IAgentWebSettings mSettings;
        private android.webkit.WebViewClient mWebViewClient;
        private android.webkit.WebChromeClient mWebChromeClient;
        private PermissionInterceptor mPermissionInterceptor;
        private boolean mInterceptUnknownUrl;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        private AgentWebUIControllerImplBase mUiController;
        private int mErrorLayout;
        private int mErrorClickViewId;
        private final List<MiddlewareWebChromeBase> mChromeMiddlewares = new ArrayList<>();
        private final List<MiddlewareWebClientBase> mClientMiddlewares = new ArrayList<>();

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(@NonNull ViewGroup parent, @NonNull ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        /** A color of -1 and a height of -1 or less keep the defaults' parts that they stand for. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicator = true;
            if (color != -1) mIndicatorColor = color;
            if (heightDp > 0) mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebView(@Nullable WebView webView) {
            mWebView = webView;
            return this;
        }

        public AgentBuilder setWebLayout(@Nullable IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(@Nullable IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(@Nullable android.webkit.WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(@Nullable android.webkit.WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(@Nullable PermissionInterceptor interceptor) {
            mPermissionInterceptor = interceptor;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(@Nullable DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        public AgentBuilder setSecurityType(@NonNull SecurityType type) {
            mSecurityType = type;
            return this;
        }

        public AgentBuilder setAgentWebUIController(@Nullable AgentWebUIControllerImplBase controller) {
            mUiController = controller;
            return this;
        }

        /** The layout shown when the main page fails; a tap on clickViewId (or anywhere, for 0 or -1) reloads. */
        public AgentBuilder setMainFrameErrorView(@LayoutRes int layoutRes, int clickViewId) {
            mErrorLayout = layoutRes;
            mErrorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(@NonNull MiddlewareWebChromeBase middleware) {
            mChromeMiddlewares.add(middleware);
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(@NonNull MiddlewareWebClientBase middleware) {
            mClientMiddlewares.add(middleware);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    /** The built page before its settings are applied (ready) and its url loaded (go). */
    public static final class PreAgentWeb {
        private final AgentBuilder b;
        private final AgentWeb mAgentWeb;
        private boolean mReady;

        PreAgentWeb(AgentBuilder builder) {
            b = builder;
            Activity activity = builder.mActivity;
            WebView webView = builder.mWebLayout != null ? builder.mWebLayout.getWebView() : null;
            if (webView == null) webView = builder.mWebView;
            if (webView == null) webView = new WebView(activity);
            mAgentWeb = new AgentWeb(activity, webView, builder.mSecurityType);

            FrameLayout frame = new FrameLayout(activity);
            View content = builder.mWebLayout != null ? builder.mWebLayout.getLayout() : webView;
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            frame.addView(content, new FrameLayout.LayoutParams(-1, -1));

            ProgressBar indicator = null;
            if (builder.mIndicator) {
                indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setMax(100);
                indicator.getProgressDrawable().setColorFilter(builder.mIndicatorColor, PorterDuff.Mode.SRC_IN);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.mIndicatorHeightDp,
                        activity.getResources().getDisplayMetrics());
                frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
                indicator.setVisibility(View.GONE);
            }
            View errorView = null;
            if (builder.mErrorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(builder.mErrorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                frame.addView(errorView);
                final WebView page = webView;
                final View shown = errorView;
                View click = builder.mErrorClickViewId > 0 ? errorView.findViewById(builder.mErrorClickViewId) : null;
                (click != null ? click : errorView).setOnClickListener(v -> {
                    shown.setVisibility(View.GONE);
                    page.reload();
                });
            }
            if (builder.mParent != null) builder.mParent.addView(frame, builder.mLayoutParams);

            webView.setWebChromeClient(chromeChain(indicator));
            webView.setWebViewClient(clientChain(errorView));
        }

        private android.webkit.WebChromeClient chromeChain(final ProgressBar indicator) {
            android.webkit.WebChromeClient next = b.mWebChromeClient;
            for (int i = b.mChromeMiddlewares.size() - 1; i >= 0; i--) {
                MiddlewareWebChromeBase m = b.mChromeMiddlewares.get(i);
                m.setDelegate(next);
                next = m;
            }
            MiddlewareWebChromeBase head = new MiddlewareWebChromeBase() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (indicator != null) {
                        indicator.setProgress(newProgress);
                        indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    if (b.mPermissionInterceptor != null && b.mPermissionInterceptor.intercept(origin,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, "location")) {
                        callback.invoke(origin, false, false);
                        return;
                    }
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    if (b.mPermissionInterceptor != null && b.mPermissionInterceptor.intercept(
                            String.valueOf(request.getOrigin()), request.getResources(), "request")) {
                        request.deny();
                        return;
                    }
                    super.onPermissionRequest(request);
                }
            };
            head.setDelegate(next);
            return head;
        }

        private android.webkit.WebViewClient clientChain(final View errorView) {
            android.webkit.WebViewClient next = b.mWebViewClient;
            for (int i = b.mClientMiddlewares.size() - 1; i >= 0; i--) {
                MiddlewareWebClientBase m = b.mClientMiddlewares.get(i);
                m.setDelegate(next);
                next = m;
            }
            DefaultWebClient schemes = new DefaultWebClient(b.mActivity, b.mOpenOtherPageWays, b.mInterceptUnknownUrl);
            schemes.setDelegate(next);
            MiddlewareWebClientBase head = new MiddlewareWebClientBase() {
                private boolean mFailed;

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    mFailed = false;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        mFailed = true;
                        if (b.mUiController != null) {
                            b.mUiController.onMainFrameError(view, error.getErrorCode(),
                                    String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
                        }
                        if (errorView != null) errorView.setVisibility(View.VISIBLE);
                    }
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (!mFailed && errorView != null && errorView.getVisibility() == View.VISIBLE) {
                        errorView.setVisibility(View.GONE);
                        if (b.mUiController != null) b.mUiController.onShowMainFrame();
                    }
                    super.onPageFinished(view, url);
                }
            };
            head.setDelegate(schemes);
            return head;
        }

        /** Applies the WebView settings. */
        public PreAgentWeb ready() {
            if (!mReady) {
                IAgentWebSettings settings = b.mSettings != null ? b.mSettings : AbsAgentWebSettings.getInstance();
                settings.toSetting(mAgentWeb.getWebView());
                mReady = true;
            }
            return this;
        }

        /** Loads the url (nothing for an empty one) and hands out the AgentWeb. */
        public AgentWeb go(@Nullable String url) {
            ready();
            if (url != null && !url.isEmpty()) mAgentWeb.getWebView().loadUrl(url);
            return mAgentWeb;
        }
    }
}
