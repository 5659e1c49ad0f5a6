// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): the served SDK's classes
// carry no stack map frames, so a JVM refuses to load them. Called members only; there is no WeChat
// app here, so requests to it are refused and no payment is made.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A payment request (type 5): the order's WeChat pay parameters and the app's own data. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
