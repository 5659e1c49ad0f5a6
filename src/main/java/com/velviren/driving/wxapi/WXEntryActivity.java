/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent each hand the current intent to the
 * shared IWXAPI from WXApiManager, with this activity as the handler, and the SDK then calls onReq
 * or onResp. A response of type 5 goes back through WXApiManager.handlePayResult before the
 * activity closes.
 */
package com.velviren.driving.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import wechat.WXApiManager;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    public String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WXApiManager.getInstance(this, this.getWXAppId()).getApi().handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent being handled when
        // the activity is reused.
        this.setIntent(intent);
        WXApiManager.getInstance(this, this.getWXAppId()).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "BaseReq: " + new Gson().toJson(baseReq));
        this.finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "BaseResp: " + new Gson().toJson(baseResp) + ",type:" + baseResp.getType());
        // Type 5 forwards the pay extra data and error code, and type 2 only closes; any other
        // type leaves the activity open.
        if (baseResp.getType() == 5) {
            // Stays empty when the response is not a PayResp, and handlePayResult still runs with
            // it.
            String extData = "";

            if (baseResp instanceof PayResp) {
                PayResp payResp = (PayResp) baseResp;
                extData = payResp.extData;
            }

            WXApiManager.getInstance(this, this.getWXAppId()).handlePayResult(extData, baseResp.errCode);
            this.finish();
        } else if (baseResp.getType() == 2) {
            this.finish();
        }
    }

    /**
     * Every WXApiManager.getInstance call in this class takes its app id from this method.
     */
    public String getWXAppId() {
        return "appid";
    }
}
