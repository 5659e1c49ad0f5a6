// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): the served SDK's classes
// carry no stack map frames, so a JVM refuses to load them. Called members only; there is no WeChat
// app here, so requests to it are refused and no payment is made.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to a PayReq (type 5), carrying back the request's extData. */
public class PayResp extends BaseResp {
    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
