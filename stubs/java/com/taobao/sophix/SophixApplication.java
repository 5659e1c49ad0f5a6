// Stand-in for Sophix's SophixApplication (com.taobao.sophix hot-fix SDK, not served). The real
// one loads patches and then swaps in the Application named by @SophixEntry; swapping the running
// Application is not simple, so this is a plain Application and the manifest names the real
// Application class itself.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
