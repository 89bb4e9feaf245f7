/*
 * expires_in stays a string, so code treating it as seconds parses it first. All three values have
 * getters only.
 */
package com.tm.yuba.bean.login;

/** QQ sign-in's answer: the openid, access token and its lifetime in seconds. */
public class QQLoginInfo {
    private String openid;
    private String access_token;
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
