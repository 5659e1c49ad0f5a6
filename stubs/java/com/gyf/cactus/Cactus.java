// Stand-in for the Cactus keep-alive library's entry class (com.gyf.cactus, not served; the
// project's own code lives in com.gyf.cactus.core and is not part of it). Keeping a process alive
// is a device matter with no meaning here: register() only keeps the application context and the
// settings, and makes the recording's view model (com.gyf.cactus.core.net.CactusViewModel, the
// project's own) for the application; events posted through it go to the registered listeners on
// the main thread.
// The callers reach the one instance as getInstance() or instance.
package com.gyf.cactus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import android.app.Application;

import com.gyf.cactus.core.net.CactusViewModel;
import com.gyf.cactus.entity.CactusConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Cactus {
    public static final Cactus instance = new Cactus();

    private final CactusConfig config = new CactusConfig();
    private final List<Function1<? super String, Unit>> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Context context;
    private volatile boolean running;
    private volatile CactusViewModel viewModel;

    private Cactus() {
    }

    public static Cactus getInstance() {
        return instance;
    }

    /** Keeps the application context and the app's version; marks the keep-alive as running. */
    public void register(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = app;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            if (info.versionName != null) {
                config.getDefaultConfig().setVersion(info.versionName);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // version stays empty
        }
        if (app instanceof Application && (viewModel == null || viewModel.getApplication() != app)) {
            viewModel = new CactusViewModel((Application) app);
        }
        running = true;
    }

    /** The recording's view model, made at register() for its application; null before it. */
    public CactusViewModel getViewModel() {
        return viewModel;
    }

    public void unregister(Context context) {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** The application context given to register(), or null before it. */
    public Context getContext() {
        return context;
    }

    public CactusConfig getConfig() {
        return config;
    }

    public void addEventListener(Function1<? super String, Unit> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventListener(Function1<? super String, Unit> listener) {
        listeners.remove(listener);
    }

    /** Hands the event to every listener, on the main thread. */
    public void postEvent(String event) {
        mainHandler.post(() -> {
            for (Function1<? super String, Unit> listener : listeners) {
                listener.invoke(event);
            }
        });
    }
}
