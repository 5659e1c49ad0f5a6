// Stand-in for Umeng crash reporting (com.umeng.umsdk:apm, native only): the vendor's server is
// not here, so custom logs go to the Android log.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(String message, String type) {
        Log.e("UMCrash", type + ": " + message);
    }
}
