// Stand-in for Huawei AppGallery Connect crash reporting (com.huawei.agconnect.crash, not served):
// the vendor's server is not here, so recorded exceptions go to the Android log.
package com.huawei.agconnect.crash;

import android.util.Log;

public final class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void recordFatalException(Throwable throwable) {
        Log.e("AGConnectCrash", "recorded exception", throwable);
    }

    public void recordException(Throwable throwable) {
        Log.w("AGConnectCrash", "recorded non-fatal exception", throwable);
    }
}
