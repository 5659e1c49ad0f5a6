// Stand-in for the Toaster library of com.hjq (ToastUtils, not served): shows the text in an android Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Context sContext;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    /** Shows text (nothing for null or empty text) on the main thread. */
    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) return;
        Context context = sContext != null ? sContext : currentApplication();
        if (context == null) return;
        Runnable show = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
