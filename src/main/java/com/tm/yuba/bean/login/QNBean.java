/*
 * Holds a token for uploading and a prefix to which a stored file's key is appended.
 */
package com.tm.yuba.bean.login;

/** An upload token and the address prefix of the stored files (GET_QIUNIU_PIC_TOKEN). */
public class QNBean {
    private String token;
    private String url;

    public String getToken() { return token; }
    public String getUrl() { return url; }
}
