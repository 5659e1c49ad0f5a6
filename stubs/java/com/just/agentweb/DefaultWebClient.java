// Stand-in for the AgentWeb library (com.just.agentweb, not served): the first client of the chain: http(s) pages load in the WebView; other
// schemes (tel:, intent:, app links) go to another app, directly, after asking the user, or not at all.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Unlike the library's client, this stub only handles URL overriding. Load errors and page start
 * and finish go straight to the next client, so no error view is shown through the UI controller.
 */
public class DefaultWebClient extends MiddlewareWebClientBase {
    public enum OpenOtherPageWays { DIRECT, ASK, DISALLOW }

    private final Activity mActivity;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        mActivity = activity;
        mWays = ways == null ? OpenOtherPageWays.ASK : ways;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        Intent intent;
        try {
            intent = scheme.equals("intent") ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (java.net.URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        if (mActivity == null || intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl || super.shouldOverrideUrlLoading(view, request);
        }
        switch (mWays) {
            case DIRECT:
                open(intent);
                break;
            case ASK:
                new AlertDialog.Builder(mActivity)
                        .setMessage("Leave this page and open another app?")
                        .setPositiveButton(android.R.string.ok, (d, w) -> open(intent))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    private void open(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing can open it
        }
    }
}
