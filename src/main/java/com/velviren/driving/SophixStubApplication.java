/*
 * Starts the Sophix patch manager from attachBaseContext, the earliest hook this Application
 * subclass overrides, and names App as the real application through the SophixEntry annotation on
 * the nested stub. initSophix configures the manager in one builder chain and registers a listener
 * that only logs load results.
 */
package com.velviren.driving;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    public final String logTag = "Sophix";
    //此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(App.class)
    public static class RealApplicationStub{
    }
    public final void initSophix(){
        String appVersion = null;
        try {
            appVersion = "1.1.2.2";
        } catch (Exception e) {
        }
        // appVersion is reassigned above, so the anonymous listener cannot capture it; this final
        // copy is what the callback reads.
        final String finalAppVersion  = appVersion;

        // Every setter must run before initialize, which starts patch handling with the
        // configuration gathered so far.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // 补丁加载回调通知
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.i(logTag, "setPatchLoadStatusStub，mode:" + mode + "，code：" + code + "，info：" + info + "，handlePatchVersion：" + handlePatchVersion);
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(logTag, "sophix load patch success!，appversion:" + finalAppVersion);
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(logTag, "sophix preload patch success. restart app to make effect，appversion:" + finalAppVersion);
                        }
                    }
                }).initialize();
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached first, because setContext(this) below hands this
        // application to the manager.
        super.attachBaseContext(base);

        initSophix();
    }
}
