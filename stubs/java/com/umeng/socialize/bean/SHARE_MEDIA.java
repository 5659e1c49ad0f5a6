// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served): the share targets used.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
