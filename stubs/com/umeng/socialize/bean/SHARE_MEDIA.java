// Stand-in for Umeng's share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four of Umeng's platforms are listed.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
