// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): the served SDK's classes
// carry no stack map frames, so a JVM refuses to load them. Called members only; there is no WeChat
// app here, so requests to it are refused and no payment is made.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
