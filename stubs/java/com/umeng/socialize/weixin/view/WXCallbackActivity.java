// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize, not served): the base of the
// app's WXEntryActivity, which WeChat calls back; the app's subclass does the handling.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
